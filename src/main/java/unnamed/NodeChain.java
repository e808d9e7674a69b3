/*
 * Each entry's aggregateChildKindSet is the OR of its own kindSet and every entry after it, so the
 * head's value covers the whole chain and hasKind needs one mask test.
 */
package unnamed;

/**
 * The modifier chain of a tree node, from head to tail.
 */
public final class NodeChain {
    public ChainNode head;
    public ChainNode tail;
    /** The innermost layer, where child hit tests start. */
    public NodeLayer inner;

    /** Recomputes each entry's aggregateChildKindSet from the tail back to the head. */
    public void refresh() {
        int aggregate = 0;
        // Must be run again after any change to a kindSet or to the links. For example, kinds 1,
        // 4, 2 from the head give aggregates 7, 6, 2.
        for (ChainNode node = this.tail; node != null; node = node.parent) {
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
        }
    }

    /** True when any entry has a kind in mask. */
    public boolean hasKind(int mask) {
        // A chain with a null head has no kinds.
        return this.head != null && (this.head.aggregateChildKindSet & mask) != 0;
    }
}
