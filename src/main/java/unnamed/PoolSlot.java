/*
 * Implementations claim a slot for a pool and, on release, hand back the continuations that should
 * be resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A slot of a SlotPool: allocate takes it if it is free, free gives it back and returns the
 * waiters to resume.
 */
public interface PoolSlot {
    boolean allocate(SlotPool pool);

    Continuation[] free(SlotPool pool);
}
