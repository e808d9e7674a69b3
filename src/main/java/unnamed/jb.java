package unnamed;

/** Kotlin's require failure: always throws IllegalArgumentException with the message. */
public final class jb {
    private jb() {
    }

    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A when-expression with no matching branch. */
    public static void j() {
        Errors.unreachable();
    }

    /** Kotlin's check failure: always throws IllegalStateException with the message. */
    public static void l(String message) {
        throw new IllegalStateException(message);
    }
}
