/*
 * Tells a failed kotlin.Result apart from a plain value: only a Result.Failure yields its
 * exception, and anything else, null included, yields null.
 */
package unnamed;

import kotlin.Result;

/**
 * Reads results that continuations are resumed with.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
