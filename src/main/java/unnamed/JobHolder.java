/*
 * Keeps at most one pending resume and a resume-requested flag, with a lock object that cancel
 * synchronizes on.
 */
package unnamed;

/**
 * A paused job's pending resume, held under lock; cancelling drops it.
 */
public final class JobHolder {
    public final Object lock = new Object();
    public boolean resumeRequested;
    public ResumableTask pendingJob;

    /** Hands out the pending resume, leaving none. */
    public ResumableTask takePendingJob() {
        // The field is cleared after it is read, so a second call returns null until a new job is
        // stored.
        ResumableTask token = this.pendingJob;
        this.pendingJob = null;
        return token;
    }

    public void cancel() {
        synchronized (this.lock) {
            this.pendingJob = null;
        }
    }
}
