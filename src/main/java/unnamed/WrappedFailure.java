/*
 * An unchecked wrapper that passes the throwable to RuntimeException and also keeps it in a public
 * final field.
 */
package unnamed;

/**
 * Wraps an exception thrown while dispatching; cause is the exception itself.
 */
public class WrappedFailure extends RuntimeException {
    public final Throwable cause;

    public WrappedFailure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
