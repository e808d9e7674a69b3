package unnamed;

/**
 * A boxed packed int offset.
 */
public final class m80 {
    public final long a;

    public m80(long packed) {
        this.a = packed;
    }
}
