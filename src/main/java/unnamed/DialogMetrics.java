/*
 * Immutable dp sizes of the update dialog: maximum width, the gap between items and the padding,
 * plus the flag that marks the compact set.
 */
package unnamed;

/** Sizes (dp) of the update dialog; compact on short screens. */
public final class DialogMetrics {
    public final boolean compact;
    public final float maxWidth;
    public final float spacing;
    public final float padding;

    public DialogMetrics(boolean compact, float maxWidth, float spacing, float padding) {
        this.compact = compact;
        this.maxWidth = maxWidth;
        this.spacing = spacing;
        this.padding = padding;
    }
}
