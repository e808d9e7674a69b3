/*
 * Wraps ReceiverJobs.restartConnection in a coroutine body with two states, so the restart can be
 * launched with a controller. create copies the controller and kind into a fresh instance for each
 * launch, and invokeSuspend makes exactly one call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 starts the receiver's server again after a stop, once the stopped one is down
 * (ReceiverJobs.restartConnection).
 */
public final class StartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectorReceiver controller;
    public final byte kind;
    public int label;

    public StartCoroutine(ProjectorReceiver controller, Continuation continuation, byte kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartCoroutine(controller, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label moves to 1 before the call, so resuming after a suspension rethrows any
                // failure and completes instead of restarting the connection a second time.
                label = 1;
                Object done = ReceiverJobs.restartConnection(controller, this);
                // A suspended call passes the marker back to the caller; an immediate finish
                // completes with Unit at once.
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
