package unnamed;

/**
 * Makes exceptions for the caller to throw.
 */
public final class Exceptions {
    private Exceptions() {
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
