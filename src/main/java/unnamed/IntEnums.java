/*
 * Converts stored 1-based enum values to 0-based ordinals; a value of 0 gives -1 without any
 * check.
 */
package unnamed;

/**
 * Static helpers for enums stored as their 1-based values.
 */
public final class IntEnums {
    private IntEnums() {
    }

    /** The ordinal of the constant with 1-based value: 1 gives 0. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
