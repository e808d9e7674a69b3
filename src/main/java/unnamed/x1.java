package unnamed;

/**
 * A semantics lambda of z1 (kind 0 or 1); the properties it sets are not part of this tree.
 */
public final class x1 {
    public final byte kind;

    public x1(byte kind) {
        this.kind = kind;
    }
}
