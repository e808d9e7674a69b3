/*
 * Open for subclassing; each scope fixes its owning tracker at construction.
 */
package unnamed;

/**
 * The receiver a slot release runs in: the tracker that owns the slot.
 */
public class SlotScope {
    public final SlotTracker owner;

    public SlotScope(SlotTracker owner) {
        this.owner = owner;
    }
}
