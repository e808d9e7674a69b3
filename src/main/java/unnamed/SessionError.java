/*
 * getMessage returns the same text as code, because the code is also passed as the exception
 * message.
 */
package unnamed;

/**
 * A refused protocol request. code is the error text sent back in the "error" reply, for example
 * "invalid_session" or "pending_actions". It is a checked exception that
 * ProjectorSessionController.fail throws without declaring it.
 */
public final class SessionError extends Exception {
    public final String code;

    public SessionError(String code) {
        super(code);
        this.code = code;
    }
}
