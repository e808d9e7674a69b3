/*
 * Abstract base that fixes an int kind at construction; each subclass decides how get produces the
 * held value.
 */
package unnamed;

/**
 * Base of value holders (kind says which).
 */
public abstract class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    /** The held value, as the subclass works it out. */
    public abstract Object get();
}
