package unnamed;

/**
 * A pair of ints packed in a long (first in the high half, second in the low half).
 */
public final class a80 {
    public final long a;

    public a80(long packed) {
        this.a = packed;
    }

    public static long a(int first, int second) {
        return PackedPoint.pack(first, second);
    }
}
