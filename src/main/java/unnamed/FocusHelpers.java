/*
 * findFocusNode accepts a null root and returns null for it; boundsOf needs a non-null node.
 */
package unnamed;

/**
 * Queries on focus target nodes.
 */
public final class FocusHelpers {
    private FocusHelpers() {
    }

    public static FocusTargetNode findFocusNode(FocusTargetNode root) {
        return root != null ? root.findFocused() : null;
    }

    public static FloatRect boundsOf(FocusTargetNode node) {
        return node.bounds();
    }
}
