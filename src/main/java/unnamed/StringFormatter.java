/*
 * A static method shaped like a suspending call, with a session, a channel and the continuation
 * last. Every call throws UnsupportedOperationException, so it never returns a value or suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds format, a stand-in for the suspending call that SuspendStateMachine resumes.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The suspending call that SuspendStateMachine resumes. A stand-in without the call's body:
     * re-entering it fails.
     */
    public static Object format(Object session, Object channel, Continuation continuation) {
        throw new UnsupportedOperationException("the suspending call resumed by SuspendStateMachine has no body here");
    }
}
