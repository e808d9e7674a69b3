package unnamed;

/**
 * Stands in for Compose: Modifier.padding, testTag, alpha, widthIn and materializeModifier (the
 * stand-in's modifiers need no materializing).
 */
public final class ComposeMods {
    private ComposeMods() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return Modifier.with(modifier, new Modifier.Padding(all, all, all, all));
    }

    /** padding(horizontal, vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return Modifier.with(modifier, new Modifier.Padding(horizontal, vertical, horizontal, vertical));
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return Modifier.with(modifier, new Modifier.Tag(tag));
    }

    public static Modifier alpha(Modifier modifier, float alpha) {
        return Modifier.with(modifier, new Modifier.Alpha(alpha));
    }

    /**
     * Takes only a maximum; Compose's widthIn also has a minimum.
     */
    public static Modifier widthIn(Modifier modifier, float maxWidth) {
        return Modifier.with(modifier, new Modifier.MaxWidth(maxWidth));
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}
