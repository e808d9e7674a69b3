package unnamed;

/**
 * Stands in for Compose: Constraints(minWidth, maxWidth, minHeight, maxHeight) packed in a long,
 * 16 bits per bound in that order from the low bits; 0xFFFF means unbounded (an unbounded maximum
 * reads as Integer.MAX_VALUE). An instance boxes the packed value, as a measure policy is given it.
 */
public final class Constraints {
    static final int UNBOUNDED = 0xFFFF;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | (pack(maxWidth) << 16) | (pack(minHeight) << 32) | (pack(maxHeight) << 48);
    }

    private static long pack(int bound) {
        // Negative bounds become 0 and bounds of 0xFFFF or more become unbounded here, whereas
        // Compose's Constraints throws IllegalArgumentException for a negative bound or a maximum
        // below its minimum.
        return bound >= UNBOUNDED ? UNBOUNDED : Math.max(bound, 0);
    }

    public static int minWidth(long constraints) {
        return bound(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return bound(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return bound(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return bound(constraints, 48);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Integer.MAX_VALUE;
    }

    private static int bound(long constraints, int shift) {
        int bound = (int) ((constraints >>> shift) & 0xFFFF);
        return bound == UNBOUNDED ? Integer.MAX_VALUE : bound;
    }
}
