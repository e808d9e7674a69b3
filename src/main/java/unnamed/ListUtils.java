package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call under the name its callers use. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The suspending call that ResultContinuation resumes. Its body is not part of this tree, so
     * re-entering it fails.
     */
    public static Object suspendCall(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the suspending call resumed by ResultContinuation is not in this tree");
    }
}
