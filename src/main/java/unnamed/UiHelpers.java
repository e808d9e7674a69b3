/*
 * emptyState forwards every argument unchanged to DialogWidgets.textLine, so an empty-state line
 * renders exactly like a text line given the same flags.
 */
package unnamed;

/**
 * Holds emptyState, the panels' empty-state line.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** A line saying a list is empty; the flags are those of DialogWidgets.textLine. */
    public static void emptyState(String text, Modifier modifier, boolean muted, boolean error, boolean heading, boolean small, Composer composer, int changed, int defaults) {
        DialogWidgets.textLine(text, modifier, muted, error, heading, small, composer, changed, defaults);
    }
}
