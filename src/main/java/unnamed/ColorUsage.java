package unnamed;

/**
 * How one palette colour is used in a part of a pattern (the whole pattern or a block): total
 * cells of that colour there and how many of them are not completed yet.
 */
public final class ColorUsage {
    public final PaletteColor color;
    public final int total;
    public final int remaining;

    public ColorUsage(PaletteColor color, int total, int remaining) {
        this.color = color;
        this.total = total;
        this.remaining = remaining;
    }
}
