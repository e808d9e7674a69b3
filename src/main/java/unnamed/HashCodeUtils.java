/*
 * Each helper folds one field into a running hash as (hash + field hash) * multiplier, so chaining
 * calls with one multiplier builds a field-by-field hash; for example combineInt(3, 1, 31) gives
 * (1 + 3) * 31 = 124, and int overflow simply wraps.
 */
package unnamed;

/**
 * Steps of a field-by-field hash: each adds the value's hash to the running hash, then multiplies.
 */
public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * combineFloat and combineInt take the value first, while combineLong and combineBoolean take
     * it last, so callers must match each signature.
     */
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
