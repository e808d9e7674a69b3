/*
 * Immutable usage record for one palette colour; the constructor takes the remaining count before
 * the total cell count, so callers must keep that argument order.
 */
package unnamed;

/**
 * How one palette colour is used in a part of a pattern (the whole pattern or a block): the cells
 * of that colour there (cellCount) and how many of them are not completed yet (count).
 */
public final class ItemEntry {
    public final PaletteColor item;
    public final int count;
    public final int cellCount;

    public ItemEntry(PaletteColor item, int count, int cellCount) {
        this.item = item;
        this.count = count;
        this.cellCount = cellCount;
    }
}
