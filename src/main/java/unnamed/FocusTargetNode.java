package unnamed;

/**
 * A focus target in the node tree.
 */
public interface FocusTargetNode {
    /** The focused node at or below this one, or null when none holds focus. */
    FocusTargetNode findFocused();

    /** This node's bounds in its host view. */
    FloatRect bounds();
}
