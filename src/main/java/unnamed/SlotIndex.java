/*
 * A mutable int position, zero until it is set.
 */
package unnamed;

/**
 * A position in a SlotTable (LocaleCache kind 10).
 */
public final class SlotIndex {
    public int index;
}
