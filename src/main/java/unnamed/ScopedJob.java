/*
 * A job that also serves as the continuation and coroutine scope of the block it runs. The
 * constructor attaches it to the parent Job found in the given context and stores a context that
 * contains this job. resumeWith turns the block's result into a completion state through
 * makeCompletingOnce, and onCompletion later passes the final state to onFailure or onSuccess,
 * which subclasses may override. dispatchByMode starts a block with this job as its completion, in
 * the way the start mode chooses.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class ScopedJob extends BaseJob implements Continuation, CoroutineScope {
    public final ExecutionContext context;

    public ScopedJob(ExecutionContext context, boolean active) {
        super(active);
        // The parent is looked up in the context as it was passed in, before this job is added to
        // it; a context with no Job gives a null parent.
        initParentJob(context.get(Job.Key));
        // plus(this) puts this job under the Job key and replaces the parent there, so code
        // running in the block sees this job as its own.
        this.context = context.plus(this);
    }

    @Override
    public final String cancellationMessage() {
        // A subclass named Upload, for example, gives "Upload was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleCompletionException(Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
    }

    @Override
    public String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCompletion(Object state) {
        if (state instanceof FailedState) {
            FailedState failedState = (FailedState) state;
            // The handled flag is read with a volatile read at HANDLED_OFFSET; a value of 1 is
            // passed as recovered = true.
            onFailure(failedState.cause, UnsafeAccess.UNSAFE.getIntVolatile(failedState, FailedState.HANDLED_OFFSET) == 1);
            return;
        }
        onSuccess(state);
    }

    @Override
    public final ExecutionContext getContext() {
        return context;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = ResultUtils.exceptionOrNull(result);
        // A failed result becomes a FailedState not yet marked handled, and a successful value is
        // passed through unchanged.
        Object state = makeCompletingOnce(failure != null ? new FailedState(failure, false) : result);
        // When completion answers with COMPLETING_WAITING_CHILDREN, afterResume is not called here.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        afterResume(state);
    }

    public void onFailure(Throwable failure, boolean recovered) {}

    public void onSuccess(Object value) {}

    /**
     * Starts the block by mode ordinal. 0 resumes it through resumeCancellableWith, 1 returns without
     * starting it, 2 resumes the intercepted coroutine directly, and 3 runs it at once in the
     * calling thread. Any other ordinal is unreachable.
     */
    public final void dispatchByMode(CoroutineStart mode, ScopedJob receiver, Function2 block) {
        try {
            int ordinal = mode.ordinal();
            Unit unit = Unit.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Runs the block right away in this thread, with the job's context installed.
                        Object value;
                        try {
                            ExecutionContext context = this.context;
                            Object oldState = ThreadContextKt.updateThreadContext(context, null);
                            try {
                                if (!(block instanceof ContinuationImpl)) {
                                    // A block that is not a ContinuationImpl is wrapped before it
                                    // is called, so it can still receive this job as its
                                    // continuation.
                                    value = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, this);
                                } else {
                                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                                    // The thread context is restored in finally, so it is put back
                                    // even when the block throws.
                                    value = block.invoke(receiver, this);
                                }
                            } finally {
                                ThreadContextKt.restoreThreadContext(context, oldState);
                            }
                        } catch (Throwable e) {
                            // A WrappedFailure is unwrapped, so the job fails with the inner cause
                            // instead of the wrapper.
                            Throwable cause = e instanceof WrappedFailure ? ((WrappedFailure) e).cause : e;
                            resumeWith(new Result.Failure(cause));
                            return;
                        }
                        // When the block suspends, nothing is done here; the result arrives later
                        // through resumeWith.
                        if (value != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            resumeWith(value);
                            return;
                        }
                    } else {
                        block.getClass();
                        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)), unit);
                return;
            } catch (Throwable e) {
                Throwable cause = e;
                if (cause instanceof WrappedFailure) {
                    cause = ((WrappedFailure) cause).cause;
                }
                resumeWith(new Result.Failure(cause));
                // The job is completed as failed first, and then the same cause reaches the caller
                // through the outer catch.
                throw cause;
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable, so the cast never fails and checked exceptions pass through
        // without a throws clause.
        throw (T) thrown;
    }
}
