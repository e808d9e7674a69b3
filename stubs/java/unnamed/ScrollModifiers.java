package unnamed;

/** Stands in for Compose: rememberScrollState and Modifier.verticalScroll (ComposeHelpers.kt names). */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollHelpers.rememberScrollState(composer);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollHelpers.verticalScroll(modifier, state);
    }
}
