/*
 * A fixed-length array of slots, all null when created; a negative size throws.
 */
package unnamed;

/**
 * A table of slots (LocaleCache kind 10).
 */
public final class SlotTable {
    public final Object[] slots;

    public SlotTable(int size) {
        this.slots = new Object[size];
    }
}
