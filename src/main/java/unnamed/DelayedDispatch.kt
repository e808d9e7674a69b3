/*
 * Waits the given time in two steps, then completes any waiting target with a timeout error.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedDispatch(
    private val delayMillis: Long,
    private val target: TimerTarget,
) {
    suspend fun run() {
        delay(delayMillis - 8L)
        delay(8L)
        // The safe call skips completion when no waiter is set.
        target.waiter?.complete(Wrapper(WaitTimeoutException(delayMillis)))
    }
}
