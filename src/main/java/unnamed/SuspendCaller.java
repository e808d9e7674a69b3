/*
 * One suspending call in its JVM shape: an argument and the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspending call that SuspendingCall resumes.
 */
public interface SuspendCaller {
    Object call(Object argument, Continuation continuation);
}
