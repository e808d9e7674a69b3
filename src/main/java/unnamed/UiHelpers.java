package unnamed;

/**
 * Static helpers that the tree calls through this one name: Compose modifiers (delegating to the
 * stand-in in stubs) and the panels' empty-state line.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static Modifier alpha(Modifier modifier, float alpha) {
        return ComposeMods.alpha(modifier, alpha);
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return ComposeMods.tag(modifier, tag);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return ComposeMods.padding(modifier, horizontal, vertical);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposeMods.materialize(composer, modifier);
    }

    /** A line saying a list is empty; the flags are those of DialogWidgets.textLine. */
    public static void emptyState(String text, Modifier modifier, boolean muted, boolean error, boolean heading, boolean small, Composer composer, int changed, int defaults) {
        DialogWidgets.textLine(text, modifier, muted, error, heading, small, composer, changed, defaults);
    }
}
