package unnamed;

/**
 * The list description that ListRenderer.render draws.
 */
public interface ListSpec {
}
