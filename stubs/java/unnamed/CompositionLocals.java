package unnamed;

/**
 * Stands in for Compose: the composition locals the bodies read (LocalWindowInfo,
 * LocalInputModeManager, and LocalConfiguration, whose android Configuration gives the screen size).
 * ComposeHostView provides them.
 */
public final class CompositionLocals {
    public static final String WINDOW_INFO = "LocalWindowInfo";
    public static final String INPUT_MODE_MANAGER = "LocalInputModeManager";
    public static final String CONFIGURATION = "LocalConfiguration";

    private CompositionLocals() {
    }
}
