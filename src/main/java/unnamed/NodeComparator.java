/*
 * A stateless singleton that orders by nodeId ascending. Integer.compare avoids the overflow that
 * subtracting the ids could cause, and an object that is not a TreeNode throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders tree nodes by id (VariantHolder.sortAndDispatch).
 */
public final class NodeComparator implements Comparator<Object> {
    public static final NodeComparator INSTANCE = new NodeComparator();

    private NodeComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((TreeNode) first).nodeId, ((TreeNode) second).nodeId);
    }
}
