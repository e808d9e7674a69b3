package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers that the tree calls through this one name; each delegates to the library.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /**
     * kotlinx.coroutines launch; bit 1 of defaults means no context was given.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, StartMode start, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.valueOf(start.name()), block);
    }
}
