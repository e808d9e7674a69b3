package unnamed;

/**
 * Reads the bounds of packed constraints (stand-in in stubs: ConstraintsReader); an unbounded
 * maximum reads as Integer.MAX_VALUE.
 */
public final class PackedRectReader {
    private PackedRectReader() {
    }

    public static int minWidth(long constraints) {
        return ConstraintsReader.minWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return ConstraintsReader.minHeight(constraints);
    }

    public static int maxWidth(long constraints) {
        return ConstraintsReader.maxWidth(constraints);
    }

    public static int maxHeight(long constraints) {
        return ConstraintsReader.maxHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return ConstraintsReader.maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return ConstraintsReader.maxHeight(constraints) != Integer.MAX_VALUE;
    }
}
