/*
 * A mutable holder of one Object, read and replaced directly through value.
 */
package unnamed;

/**
 * One value slot (VariantHolder's default types).
 */
public final class ValueSlot {
    public Object value;

    public ValueSlot(Object value) {
        this.value = value;
    }
}
