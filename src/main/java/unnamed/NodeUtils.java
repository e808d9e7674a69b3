/*
 * Static helpers for walking chains of ChainNode entries: one reads an entry's coordinator, and
 * one pops the top of a MutableVector used as a stack.
 */
package unnamed;

/**
 * Static helpers for walking modifier chains.
 */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The coordinates of an entry; kind names the kind it is asked for. */
    public static Object coordinatorFor(UpdatableNode node, int kind) {
        // node must actually be a ChainNode; any other UpdatableNode throws ClassCastException
        // here.
        return ((ChainNode) node).coordinator;
    }

    /**
     * Takes the last entry off the stack, or null when the stack is null or empty; the caller's
     * type is the entry's type.
     */
    @SuppressWarnings("unchecked")
    public static <N extends ChainNode> N popOrNull(MutableVector stack) {
        // A null stack counts as empty, so callers can loop until null without a separate check.
        if (stack == null || stack.size == 0) {
            return null;
        }
        // Taking the last element makes the vector a LIFO stack; because the cast is unchecked, a
        // wrong N only fails where the caller uses the result.
        return (N) stack.removeAt(stack.size - 1);
    }

    /**
     * Pushes the first entries of the child nodes of node's tree node. Chain entries here carry no
     * link to a tree node, so there is nothing to push.
     */
    public static void addLayoutNodeChildren(MutableVector stack, NodeLink node) {
    }
}
