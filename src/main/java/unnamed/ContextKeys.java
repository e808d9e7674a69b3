package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Keys of coroutine context elements, from kotlinx.coroutines.
 */
public final class ContextKeys {
    public static final CoroutineContext.Key JOB = Job.Key;

    private ContextKeys() {
    }
}
