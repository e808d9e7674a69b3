/*
 * A fixed kind byte plus a public mutable value; create returns its result without writing it to
 * value.
 */
package unnamed;

/**
 * A value slot with a kind-selected factory (SharedState uses kind 4).
 */
public final class StateHolder {
    public final byte kind;
    public Object value;

    public StateHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Makes the value for this kind. A stand-in: no kind has a factory, so it yields null.
     */
    public Object create() {
        return null;
    }
}
