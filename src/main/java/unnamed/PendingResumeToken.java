package unnamed;

/**
 * A ResumeToken that can be resumed with a value.
 */
public interface PendingResumeToken extends ResumeToken {
    void resume(Object value);
}
