package unnamed;

/**
 * Owns the focus state of a node tree.
 */
public interface FocusOwner {
}
