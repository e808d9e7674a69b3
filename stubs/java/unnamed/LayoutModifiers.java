package unnamed;

/**
 * Stands in for Compose: Modifier.layout. The stand-in's plain Views measure themselves, so a
 * custom measure lambda is not applied and the modifier is returned as it is.
 */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Modifier layout(Modifier modifier, Object measure) {
        return modifier;
    }
}
