package unnamed;

/**
 * Stands in for Compose: Constraints (a packed long, as ConstraintsFactory makes it and
 * ConstraintsReader reads it).
 */
public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }

    public static int maxWidth(long constraints) {
        return ConstraintsReader.maxWidth(constraints);
    }

    public static int maxHeight(long constraints) {
        return ConstraintsReader.maxHeight(constraints);
    }
}
