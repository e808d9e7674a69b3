package unnamed;

/**
 * Throws the IllegalArgumentException of a failed argument requirement.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        Errors.illegalArgument(message);
    }
}
