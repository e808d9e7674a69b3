package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/** Kotlin collection functions under the names the callers use. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * The suspending call that ResultContinuation resumes. Its body is not part of this tree, so
     * re-entering it fails.
     */
    public static Object suspendCall(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the suspending call resumed by ResultContinuation is not in this tree");
    }
}
