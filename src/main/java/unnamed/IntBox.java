/*
 * Immutable one-int wrapper; the int's bits are stored unchanged, with no sign conversion.
 */
package unnamed;

/**
 * An unsigned int value, boxed.
 */
public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
