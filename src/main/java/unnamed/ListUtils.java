/*
 * Hosts a static entry in Kotlin's continuation-passing form, taking two arguments and then the
 * Continuation. Every call throws UnsupportedOperationException, so nothing is ever suspended or
 * resumed through it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Holds suspendCall, a stand-in for the suspending call that ResultContinuation resumes. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The suspending call that ResultContinuation resumes. A stand-in without the call's body:
     * re-entering it fails.
     */
    public static Object suspendCall(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the suspending call resumed by ResultContinuation has no body here");
    }
}
