package unnamed;

/**
 * Static helpers for walking modifier chains.
 */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The coordinates of an entry; kind names the kind it is asked for. */
    public static Object coordinatorFor(UpdatableNode node, int kind) {
        return ((ChainNode) node).coordinator;
    }

    /** Takes the last entry off the stack, or null when the stack is null or empty. */
    public static ChainNode popOrNull(ObjectVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (ChainNode) stack.removeAt(stack.size - 1);
    }
}
