/*
 * One mutable slot for the CompletableDeferred that a waiter suspends on.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Holds the waiter that DelayedDispatch completes when its time is up; null when none waits.
 */
public final class TimerTarget {
    public CompletableDeferred<Object> waiter;
}
