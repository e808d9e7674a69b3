package unnamed;

/**
 * A boxed packed int size.
 */
public final class IntSize {
    public final long packedValue;

    public IntSize(long packed) {
        this.packedValue = packed;
    }
}
