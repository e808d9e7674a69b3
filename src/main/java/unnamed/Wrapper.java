/*
 * An immutable box around one Object; the constructor accepts any value, null included.
 */
package unnamed;

/**
 * Wraps one value handed to a waiter (DelayedDispatch hands it a WaitTimeoutException).
 */
public final class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
