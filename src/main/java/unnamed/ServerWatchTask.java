/*
 * Wraps one suspending call, ReceiverJobs.watchServer, in a resumable coroutine body with two
 * states. The captured previous job, receiver and server are handed on unchanged. create copies
 * them into a new instance for each launch, so each run keeps its own label.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Watches a running server: addresses, mDNS advertisement and pairing expiry
 * (ReceiverJobs.watchServer). The previous watch job is awaited first.
 */
public final class ServerWatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job previousJob;
    public final ProjectorReceiver receiver;
    public final ProjectorSocketServer server;
    public int label;

    public ServerWatchTask(Job previousJob, ProjectorReceiver receiver, ProjectorSocketServer server, Continuation continuation) {
        super(2, continuation);
        this.previousJob = previousJob;
        this.receiver = receiver;
        this.server = server;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ServerWatchTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServerWatchTask(previousJob, receiver, server, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that, if watchServer suspends and later resumes
                // this continuation, the switch enters case 1 instead of starting the watch again.
                label = 1;
                Object done = ReceiverJobs.watchServer(previousJob, receiver, server, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return Unit.INSTANCE;
            case 1:
                // Case 1 only rethrows a failure delivered on resume; a successful resume finishes
                // with Unit.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
