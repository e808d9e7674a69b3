package unnamed;

/**
 * Throws the IllegalArgumentException of a failed requirement.
 */
public final class c70 {
    private c70() {
    }

    public static void a(String message) {
        Errors.illegalArgument(message);
    }
}
