/*
 * Mutable one-int box whose value can be reassigned after construction.
 */
package unnamed;

/**
 * A restored int state value.
 */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
