package unnamed;

/**
 * Static helpers that the tree calls through this one name: the Typeface style of a font weight.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** The android.graphics.Typeface style for a weight and a font style (1 italic): bold from 600. */
    public static int toTypefaceStyle(FontWeight weight, int style) {
        boolean bold = weight.weight >= 600;
        boolean italic = style == 1;
        return italic && bold ? android.graphics.Typeface.BOLD_ITALIC : bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }
}
