package unnamed;

/** Stands in for Compose: IntSize, width in the high 32 bits of packed and height in the low 32. */
public final class CandidateSize {
    public final long packed;

    public CandidateSize(int width, int height) {
        this.packed = (long) width << 32 | height & 0xFFFFFFFFL;
    }
}
