package unnamed;

/** Stands in for Compose: InputMode (1 Touch, 2 Keyboard). */
public final class InputMode {
    /**
     * No toString is defined here, unlike Compose, which prints the mode as Touch or Keyboard.
     */
    public final int value;

    InputMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InputMode && ((InputMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
