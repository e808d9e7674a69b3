/*
 * An immutable bundle of three panel measurements and a caption TextStyle, all set once by the
 * constructor. ThemeUtils builds the shared instance.
 */
package unnamed;

/** Sizes (dp) and caption style of the receiver's panels. */
public final class ThemeValues {
    public final float padding;
    public final float spacing;
    public final float iconSize;
    public final TextStyle caption;

    public ThemeValues(float padding, float spacing, float iconSize, TextStyle caption) {
        this.padding = padding;
        this.spacing = spacing;
        this.iconSize = iconSize;
        this.caption = caption;
    }
}
