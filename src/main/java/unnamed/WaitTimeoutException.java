/*
 * Records the exceeded limit in timeMillis; the constructor passes no message to
 * CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Ends a wait that ran past its time limit (DelayedDispatch).
 */
public final class WaitTimeoutException extends CancellationException {
    public final long timeMillis;

    public WaitTimeoutException(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
