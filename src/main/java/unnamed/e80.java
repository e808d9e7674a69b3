package unnamed;

/**
 * A boxed packed int size.
 */
public final class e80 {
    public final long a;

    public e80(long packed) {
        this.a = packed;
    }
}
