/*
 * A single-method callback invoked with the Throwable behind the failure.
 */
package unnamed;

/** Receives a failure (library code). */
public interface FailureHandler {
    void onFailure(Throwable error);
}
