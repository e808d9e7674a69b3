/*
 * Wraps one long in an object whose value is final once it is built.
 */
package unnamed;

/**
 * An unsigned long value, boxed.
 */
public final class LongBox {
    public final long value;

    public LongBox(long value) {
        this.value = value;
    }
}
