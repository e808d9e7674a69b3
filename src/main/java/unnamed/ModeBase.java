/*
 * Subclasses pass their kind to this constructor, and it is final afterwards.
 */
package unnamed;

/**
 * Base of values that carry a kind byte.
 */
public abstract class ModeBase {
    public final byte kind;

    public ModeBase(byte kind) {
        this.kind = kind;
    }
}
