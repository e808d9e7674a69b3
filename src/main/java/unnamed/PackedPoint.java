package unnamed;

/**
 * Two ints packed in one long: the first in the high half, the second in the low half.
 */
public final class PackedPoint {
    public final long packedValue;

    public PackedPoint(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int high, int low) {
        return ((long) high << 32) | (low & 0xffffffffL);
    }
}
