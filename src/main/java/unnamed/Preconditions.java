package unnamed;

/**
 * Throws the IllegalStateException of a failed precondition.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void check(String message) {
        Errors.illegalState(message);
    }
}
