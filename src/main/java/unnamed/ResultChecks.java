/*
 * Holds only static members; the private constructor blocks instances, and the method forwards its
 * argument unchanged.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * kotlin.ResultKt.throwOnFailure for Kotlin callers: the library function is internal to Kotlin
 * code (only Java sees it).
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of a failed result; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
