package unnamed;

/**
 * Stands in for Compose: reads the bounds of Constraints packed by ConstraintsFactory.
 */
public final class ConstraintsReader {
    private ConstraintsReader() {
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

    private static int bound(long constraints, int shift) {
        int bound = (int) ((constraints >>> shift) & 0xFFFF);
        return bound == ConstraintsFactory.UNBOUNDED ? Integer.MAX_VALUE : bound;
    }
}
