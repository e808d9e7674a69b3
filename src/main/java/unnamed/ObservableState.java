package unnamed;

/**
 * A value holder made by ValueHolder.of.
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
