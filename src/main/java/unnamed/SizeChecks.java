/*
 * A size is empty when either packed dimension is zero or negative. NaN compares false, so a NaN
 * dimension counts as non-empty.
 */
package unnamed;

/**
 * Checks on sizes packed as width float bits (high) and height float bits (low).
 */
public final class SizeChecks {
    private SizeChecks() {
    }

    public static boolean isEmpty(long size) {
        return Float.intBitsToFloat((int) (size >> 32)) <= 0.0F || Float.intBitsToFloat((int) size) <= 0.0F;
    }
}
