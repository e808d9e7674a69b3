package unnamed;

/**
 * Throws the standard exceptions Kotlin's require/check/error raise. Each method always throws;
 * callers follow it with "throw null" or "return" only so the compiler sees the branch end.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The message is prefix, the value's text and suffix joined.
     */
    public static void illegalStateConcat(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** A when-expression with no matching branch (kotlin.NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The message is prefix, count and suffix joined.
     */
    public static void invalidCount(String prefix, int count, String suffix) {
        throw new IllegalArgumentException(prefix + count + suffix);
    }

    public static void elementMissing(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void noMoreElements() {
        throw new java.util.NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /**
     * A failed requirement, as Kotlin's require raises it.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is prefix followed by the value's text.
     */
    public static void illegalStateFor(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** kotlin.NoWhenBranchMatchedException, as UpdateDialogContent names it. */
    public static void noWhenBranchMatched() {
        unreachable();
    }

    /** NoSuchElementException, as BrushBorderModifier names it. */
    public static void throwNoSuchElement(String message) {
        elementMissing(message);
    }

    /** IllegalArgumentException, as BrushBorderModifier names it. */
    public static void throwIllegalArgument(String message) {
        illegalArgument(message);
    }
}
