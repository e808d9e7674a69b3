package unnamed;

/**
 * Options passed to ChildLayoutTask with a row or column layout.
 */
public interface LayoutOptions {
}
