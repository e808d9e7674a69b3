/*
 * Size and displacement are plain mutable fields, and only the counter in redrawSignal changes to
 * make readers draw again.
 */
package unnamed;

/**
 * The overscroll state an EdgeEffectDrawer draws: the container size, the pointer displacement
 * (x and y fractions packed as float bits, high and low) and a signal read on every draw and
 * bumped to ask for another frame.
 */
public final class EdgeState {
    public final ObservableState redrawSignal = new ObservableState(0);
    public long size;
    public long displacement;

    public void updateSize(long size) {
        this.size = size;
    }

    public long getDisplacement() {
        return this.displacement;
    }

    public void invalidate() {
        // Each call raises the count by one (0, then 1, then 2); the cast needs redrawSignal to
        // hold an Integer.
        this.redrawSignal.value = ((Integer) this.redrawSignal.value) + 1;
    }
}
