package unnamed;

/** Stands in for Compose: InputMode (1 Touch, 2 Keyboard). */
public final class InputModeValue {
    public final int value;

    InputModeValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InputModeValue && ((InputModeValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
