/*
 * Mutable int holder whose value starts at the constructor argument.
 */
package unnamed;

/**
 * An int value holder (DefaultHolder's shared default).
 */
public final class IntState {
    public int value;

    public IntState(int value) {
        this.value = value;
    }
}
