/*
 * Runs as a Kotlin suspend lambda with a SlotScope receiver. create() builds a fresh instance that
 * carries the same slotId and stores the receiver as scope. invoke() creates that instance and
 * runs it at once with Unit. invokeSuspend rethrows a failed result and then calls the scope
 * owner's update with its current state, the slot id and 1. It has no suspension points, so invoke
 * always returns Unit synchronously.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SlotReleaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final long slotId;

    public SlotReleaseContinuation(long slotId, Continuation continuation) {
        super(2, continuation);
        this.slotId = slotId;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        SlotScope slotScope = (SlotScope) receiver;
        SlotReleaseContinuation continuation = (SlotReleaseContinuation) create(slotScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SlotReleaseContinuation continuation = new SlotReleaseContinuation(this.slotId, completion);
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SlotTracker tracker = ((SlotScope) this.scope).owner;
        // Passes the tracker's own state back in, so the update applies to whatever state the
        // tracker currently holds.
        tracker.update(tracker.state, this.slotId, 1);
        return Unit.INSTANCE;
    }
}
