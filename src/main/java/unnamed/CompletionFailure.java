package unnamed;

/**
 * An exception a job could not hand to anyone when it completed.
 */
public class CompletionFailure extends RuntimeException {
}
