package unnamed;

/**
 * A layout lambda of z1 (kind 0 or 1); its measure code is not part of this tree.
 */
public final class w1 {
    public final byte kind;

    public w1(byte kind) {
        this.kind = kind;
    }
}
