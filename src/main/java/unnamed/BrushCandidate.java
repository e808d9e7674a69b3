/*
 * Immutable value object: all four fields are set once in the constructor, with the corner
 * position given apart from the size.
 */
package unnamed;

/** Where the calibration hint goes: its text, its size, and its top-left corner (px). */
public final class BrushCandidate {
    public final AnnotatedString text;
    public final IntSize size;
    public final int x;
    public final int y;

    public BrushCandidate(AnnotatedString text, IntSize size, int x, int y) {
        this.text = text;
        this.size = size;
        this.x = x;
        this.y = y;
    }
}
