package unnamed;

/**
 * The count last shown on the legend's current row, remembered by ProjectionView for one colour
 * (id) of one pattern (name) and block (label); color holds the count.
 */
public final class LegendMarker {
    public final int id;
    public final int color;
    public final String name;
    public final String label;

    public LegendMarker(int id, int color, String name, String label) {
        this.id = id;
        this.color = color;
        this.name = name;
        this.label = label;
    }
}
