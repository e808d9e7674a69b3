package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers under the names their callers use, each standing for a kotlinx.coroutines
 * builder.
 */
public final class ip {
    private ip() {
    }

    /** launch; a set bit in mask (1 context, 2 start) takes the default. */
    public static Job R(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** withContext. */
    public static Object g0(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Compose's Modifier.layout (stand-in in stubs). */
    public static Modifier S(Modifier modifier, w1 measure) {
        return LayoutModifiers.layout(modifier, measure);
    }
}
