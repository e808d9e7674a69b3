package unnamed;

/** Stands in for Compose: one int state of a ScrollState (its value or its maximum), in px. */
public final class ScrollValue {
    int value;

    ScrollValue() {
    }

    public int current() {
        return value;
    }
}
