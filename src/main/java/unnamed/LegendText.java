/*
 * Immutable legend row holding its text and an int colour for the swatch.
 */
package unnamed;

/**
 * One legend row of the projection: its text and the color of its swatch.
 */
public final class LegendText {
    public final String text;
    public final int color;

    public LegendText(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
