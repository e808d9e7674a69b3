/*
 * Cancellation carrying an owner object; its fillInStackTrace sets an empty stack trace, so
 * creating and throwing it records no frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    
    public final transient Object owner;
    public AbortFlowException(final Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
    
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
