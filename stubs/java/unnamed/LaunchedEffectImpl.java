package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for Compose: LaunchedEffectImpl. The Composer starts it when it is remembered and
 * cancels it when it is replaced or no longer reached; task runs as a coroutine in context.
 */
public final class LaunchedEffectImpl {
    final CoroutineContext context;
    final Function2 task;
    /** The keys of a LaunchedEffect (Effects.launchedEffect); null when the caller keys it itself. */
    Object[] keys;
    private Job job;

    public LaunchedEffectImpl(CoroutineContext context, Function2 task) {
        this.context = context;
        this.task = task;
    }

    void start() {
        // A cancelled job stays set, so start does nothing again; Compose's LaunchedEffectImpl
        // cancels any old job and relaunches.
        if (job == null) {
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
    }

    void cancel() {
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }
}
