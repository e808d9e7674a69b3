/*
 * Boxes a width-height pair packed in one long; the two-int constructor masks the height so its
 * sign bits stay out of the width half.
 */
package unnamed;

/**
 * A boxed packed int size.
 */
public final class IntSize {
    public final long packedValue;

    public IntSize(long packed) {
        this.packedValue = packed;
    }

    /** IntSize(width, height): width in the high 32 bits of packedValue and height in the low 32. */
    public IntSize(int width, int height) {
        this((long) width << 32 | height & 0xFFFFFFFFL);
    }
}
