/*
 * An immutable chain entry whose direction and fraction are set once in the constructor and never
 * change.
 */
package unnamed;

/**
 * The chain entry of FillElement, holding its direction and fraction (FillElement passes none:
 * defaults marks every parameter as left at its default).
 */
public final class FillNode extends ChainNode {
    public final int direction;
    public final Object fraction;

    public FillNode(int direction, Object fraction, int defaults) {
        this.direction = direction;
        this.fraction = fraction;
    }
}
