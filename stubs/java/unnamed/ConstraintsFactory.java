package unnamed;

/**
 * Stands in for Compose: Constraints(minWidth, maxWidth, minHeight, maxHeight) packed in a long,
 * 16 bits per bound in that order from the low bits; 0xFFFF means unbounded (Integer.MAX_VALUE).
 * ConstraintsReader reads the bounds back.
 */
public final class ConstraintsFactory {
    static final int UNBOUNDED = 0xFFFF;

    private ConstraintsFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | (pack(maxWidth) << 16) | (pack(minHeight) << 32) | (pack(maxHeight) << 48);
    }

    private static long pack(int bound) {
        return bound >= UNBOUNDED ? UNBOUNDED : Math.max(bound, 0);
    }
}
