package unnamed;

/** Steps of a generated hashCode: add a field's hash to the running result, then multiply. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (result + value) * multiplier. */
    public static int mixInt(int value, int result, int multiplier) {
        return (result + value) * multiplier;
    }

    /** (result + Long.hashCode(value)) * multiplier. */
    public static int mixLong(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }
}
