/*
 * Mutable single-value box read through getValue; value has no locking or volatile, so visibility
 * across threads is left to callers.
 */
package unnamed;

/**
 * A holder of one value, read through getValue.
 */
public final class ObservableState implements ObservableValue {
    public Object value;

    public ObservableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
