/*
 * Drives coroutine work from a RegistryOwner's lifecycle events. ON_CREATE launches an
 * ObserverBlock in scope. ON_START flushes the ResumableTasks queued in the PendingCallbacks
 * behind queueHolder, then resumes a job left pending by an earlier stop. ON_STOP records that
 * resume request, and ON_DESTROY cancels the job holder. The pending-callback lists, the
 * dispatched flag and resumeRequested are shared state, read and written only under their holders'
 * locks.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LifecycleCoroutineObserver implements LifecycleEventListener {
    public final CoroutineScope scope;
    public final QueueHolder queueHolder;
    public final JobHolder jobHolder;
    public final LifecycleDispatcher dispatcher;

    public LifecycleCoroutineObserver(
            CoroutineScope scope,
            QueueHolder queueHolder,
            JobHolder jobHolder,
            LifecycleDispatcher dispatcher
    ) {
        this.scope = scope;
        this.queueHolder = queueHolder;
        this.jobHolder = jobHolder;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onStateChanged(RegistryOwner lifecycleSource, LifecycleEvent lifecycleEvent) {
        switch (lifecycleEvent) {
            case ON_CREATE:
                // UNDISPATCHED runs the block on the calling thread up to its first suspension,
                // before this method returns.
                BuildersKt.launch(
                        this.scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.UNDISPATCHED,
                        new ObserverBlock(
                                this.dispatcher,
                                this.jobHolder,
                                lifecycleSource,
                                this,
                                null,
                                (byte) 5
                        )
                );
                return;

            case ON_START: {
                QueueHolder queueHolder = this.queueHolder;
                if (queueHolder != null) {
                    PendingCallbacks holder = (PendingCallbacks) queueHolder.queue;
                    synchronized (holder.lock) {
                        boolean dispatched;
                        ArrayList active;

                        // This inner block re-enters the monitor already held just above; Java
                        // monitors are reentrant, so it does not block.
                        synchronized (holder.lock) {
                            dispatched = holder.dispatched;
                        }

                        // Once dispatched is set, later ON_START events skip the flush.
                        if (!dispatched) {
                            // Swapping current and next detaches the list being resumed, so tasks
                            // added to holder.current while the loop runs land in the other list
                            // instead of this one.
                            active = holder.current;
                            holder.current = holder.next;
                            holder.next = active;
                            holder.dispatched = true;

                            int size = active.size();
                            for (int i = 0; i < size; ++i) {
                                ResumableTask task = (ResumableTask) active.get(i);
                                task.resume(Unit.INSTANCE);
                            }

                            // After clearing, the drained list stays in holder.next, empty and
                            // ready for the next swap.
                            active.clear();
                        }
                    }
                }

                JobHolder jobHolder = this.jobHolder;

                ResumableTask token = null;

                // Only the flag test and takePendingJob run under the lock; the resume below
                // happens after the lock is released.
                synchronized (jobHolder.lock) {
                    // A job is taken only on a start that follows a stop, because only ON_STOP
                    // sets resumeRequested; a null token resumes nothing.
                    if (jobHolder.resumeRequested) {
                        jobHolder.resumeRequested = false;
                        token = jobHolder.takePendingJob();
                    }
                }

                if (token != null) {
                    token.resume(Unit.INSTANCE);
                }

                return;
            }

            case ON_STOP:
                JobHolder jobHolder = this.jobHolder;
                synchronized (jobHolder.lock) {
                    jobHolder.resumeRequested = true;
                }

                return;

            case ON_DESTROY:
                this.jobHolder.cancel();
                return;

            case ON_ANY:
            case ON_RESUME:
            case ON_PAUSE:
                return;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
