/*
 * Immutable record: the colour id, pattern name and block id identify the legend row, and count is
 * the value last shown for that row.
 */
package unnamed;

/**
 * The count last shown on the legend's current row, remembered by ProjectionView for one colour
 * (id) of one pattern (name) and block (blockId).
 */
public final class LegendMarker {
    public final int id;
    public final int count;
    public final String name;
    public final String blockId;

    public LegendMarker(int id, int count, String name, String blockId) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.blockId = blockId;
    }
}
