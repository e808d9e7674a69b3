package unnamed;

/**
 * Reads the high int of a long packed by PackedPoint.pack.
 */
public final class LongMath {
    private LongMath() {
    }

    public static int extractInt(long packed) {
        return (int) (packed >> 32);
    }
}
