package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {

    public int label;
    public final SuspendCaller owner;
    public Object resultStash;
    public Object result;

    public SuspendingCall(SuspendCaller owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume result and sets the sign bit of label before re-entering call with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
