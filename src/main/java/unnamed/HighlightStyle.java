/*
 * Immutable pair of a long colour and a shape, which HighlightModifiers.highlight passes on to
 * draw the background.
 */
package unnamed;

/** How the selected entry of a list is marked: a background colour (ARGB) with a shape. */
public final class HighlightStyle {
    public final long color;
    public final Shape shape;

    public HighlightStyle(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }
}
