package unnamed;

import kotlin.ResultKt;

/**
 * Checks on the result a coroutine is resumed with, through kotlin.ResultKt.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of a failed result; does nothing for a value. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.throwOnFailure under its own name. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
