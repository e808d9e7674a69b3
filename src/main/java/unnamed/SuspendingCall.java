package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {

    public int labelBits;
    public final SuspendCaller owner;
    public Object resultStash;
    public Object value;

    public SuspendingCall(SuspendCaller owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Stores the resume result and sets the sign bit of labelBits before re-entering call with
        // this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
