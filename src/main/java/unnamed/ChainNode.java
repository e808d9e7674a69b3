/*
 * Reuse runs in three calls, in order: markReset, runReset, finishReset. onReset therefore fires
 * only for entries marked in the current pass. Calling refreshCoordinates from head toward tail
 * lets each entry pick up the value its parent has just taken.
 */
package unnamed;

/**
 * One entry of a tree node's modifier chain. kindSet holds the kinds of this entry,
 * aggregateChildKindSet those of this entry and every later one; parent and child link the chain
 * from head to tail. N is the type of the linked entries (NodeLink links NodeLinks).
 */
public class ChainNode<N extends ChainNode> {
    public int kindSet;
    public int aggregateChildKindSet;
    public N parent;
    public N child;
    public boolean attached;
    /** True between markReset and finishReset. */
    public boolean resetting;
    /** The coordinates this entry is laid out in (NodeUtils.coordinatorFor). */
    public Object coordinator;

    public void markReset() {
        this.resetting = true;
    }

    /** Runs onReset on an entry marked by markReset. */
    public void runReset() {
        // The flag is not cleared here, only by finishReset, so repeated runReset calls each
        // invoke onReset again.
        if (this.resetting) {
            onReset();
        }
    }

    public void finishReset() {
        this.resetting = false;
    }

    /** What an entry does when its node is reused; nothing by default. */
    protected void onReset() {
    }

    /** Takes the coordinates of the parent entry. */
    public void refreshCoordinates() {
        // The head entry has no parent, so it gets null coordinates.
        this.coordinator = this.parent != null ? this.parent.coordinator : null;
    }
}
