/*
 * Compares and prints packed offsets. equals compares raw bits, so 0.0 and -0.0 differ. format
 * turns high bits 0x3F800000 and low bits 0x40000000 into "Offset(1.0, 2.0)".
 */
package unnamed;

/**
 * Offsets packed in a long: the x float's bits in the high half, the y float's bits in the low half.
 */
public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static boolean equals(long first, long second) {
        return first == second;
    }

    public static String format(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return "Offset(" + x + ", " + y + ')';
    }
}
