/*
 * Applies a highlight by passing the style's colour and shape to BackgroundModifiers.background on
 * the given modifier.
 */
package unnamed;

/** Marks the selected entry of a list with its highlight style. */
public final class HighlightModifiers {
    private HighlightModifiers() {
    }

    public static Modifier highlight(Modifier modifier, HighlightStyle style) {
        return BackgroundModifiers.background(modifier, style.color, style.shape);
    }
}
