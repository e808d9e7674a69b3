/*
 * A pool slot whose index also marks whether it is free: allocate claims it by setting index to 0,
 * and free resets it to -1.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A pool slot that is free while index is negative.
 */
public class FlowSlot implements PoolSlot {
    public long index;

    @Override
    public boolean allocate(SlotPool pool) {
        if (this.index >= 0L) {
            return false;
        }
        this.index = 0L;
        return true;
    }

    @Override
    public Continuation[] free(SlotPool pool) {
        this.index = -1L;
        return new Continuation[0];
    }
}
