/*
 * Implementations supply the node's rectangle through a single FloatRect accessor.
 */
package unnamed;

/**
 * A node of the semantics tree; getBoundsInRoot gives its bounds.
 */
public interface SemanticsNode {
    FloatRect getBoundsInRoot();
}
