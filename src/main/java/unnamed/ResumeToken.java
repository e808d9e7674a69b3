package unnamed;

/**
 * A handle to a suspended job, taken from a JobHolder.
 */
public interface ResumeToken {
}
