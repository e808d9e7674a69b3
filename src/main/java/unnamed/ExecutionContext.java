/*
 * plus returns a context that combines this one with the given job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context that a job can be added to.
 */
public interface ExecutionContext extends CoroutineContext {
    ExecutionContext plus(ScopedJob job);
}
