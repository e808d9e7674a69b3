package unnamed;

/**
 * Small string-building helpers.
 */
public final class hx {
    private hx() {
    }

    /** Appends value and suffix to builder and returns the result. */
    public static String n(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value and suffix to builder and returns the result. */
    public static String m(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Step of a generated hashCode: (result + value) * multiplier. */
    public static int c(int value, int result, int multiplier) {
        return (result + value) * multiplier;
    }
}
