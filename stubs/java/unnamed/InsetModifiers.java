package unnamed;

/** Stands in for Compose: Modifier.windowInsetsPadding. */
public final class InsetModifiers {
    private InsetModifiers() {
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return Modifier.with(modifier, new Modifier.Insets(insets));
    }
}
