/*
 * An abstract job lifecycle: initParentJob attaches the job, makeCompletingOnce proposes its final
 * state, and onCompletion and afterResume receive that state. active is fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * Base of a job: it is attached to a parent, completes once with a state, and reports how it
 * ended.
 */
public abstract class BaseJob {
    public final boolean active;

    public BaseJob(boolean active) {
        this.active = active;
    }

    public abstract void initParentJob(Job parent);

    /**
     * The default name is the runtime class's simple name, so subclasses name themselves without
     * overriding; an anonymous subclass yields an empty string.
     */
    public String nameString() {
        return getClass().getSimpleName();
    }

    public abstract String cancellationMessage();

    public abstract void handleCompletionException(Throwable cause);

    public abstract void onCompletion(Object state);

    public abstract Object makeCompletingOnce(Object proposedUpdate);

    public abstract void afterResume(Object state);
}
