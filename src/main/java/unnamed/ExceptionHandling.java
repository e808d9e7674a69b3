package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Passes uncaught coroutine exceptions to kotlinx.coroutines' handling.
 */
public final class ExceptionHandling {
    private ExceptionHandling() {
    }

    public static void handle(ExecutionContext context, CompletionFailure cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
    }
}
