/*
 * Packs two ints into one long and reads the first one back.
 */
package unnamed;

/**
 * A pair of ints packed in a long (first in the high half, second in the low half).
 */
public final class IntIntPair {
    public final long packedValue;

    public IntIntPair(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int first, int second) {
        // The mask stops sign extension: pack(1, -1) gives 0x00000001FFFFFFFF rather than -1.
        return ((long) first << 32) | (second & 0xffffffffL);
    }

    /** The first int (the high half) of a packed pair. */
    public static int first(long packed) {
        // The arithmetic shift keeps the sign, so a negative first int comes back intact.
        return (int) (packed >> 32);
    }
}
