package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    
    public final transient FlowOwner flow;
    public AbortFlowException(final FlowOwner flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }
    
    /**
     * This exception is used to signal that a flow stopped early. It skips capturing a stack
     * trace, so every instance carries an empty trace.
     */
    @Override
    public final Throwable fillInStackTrace() {
        final StackTraceElement[] setStackTrace = new StackTraceElement[0];
        this.setStackTrace(setStackTrace);
        return (Throwable)this;
    }
}
