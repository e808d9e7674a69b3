/*
 * Keeps a mutable state field beside the abstract update that subclasses implement.
 */
package unnamed;

/**
 * Tracks slots by id; update applies a change to a slot in the given state.
 */
public abstract class SlotTracker {
    public Object state;

    public abstract void update(Object state, long slotId, int change);
}
