/*
 * Records why a job failed, together with a volatile handled flag stored as the int 0 or 1.
 */
package unnamed;

/**
 * The state of a job that failed with cause; handled is 1 once the failure has been handled, and
 * is read and written at HANDLED_OFFSET.
 */
public class FailedState {
    public static final long HANDLED_OFFSET;

    public final Throwable cause;
    public volatile int handled;

    static {
        try {
            // getDeclaredField must find handled by that exact name, or class initialization fails
            // with ExceptionInInitializerError.
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(FailedState.class.getDeclaredField("handled"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }
}
