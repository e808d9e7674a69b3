package unnamed;

/**
 * Stands in for Compose: Modifier.semantics. The stand-in builds plain Views and keeps no
 * semantics tree, so the modifier is returned as it is.
 */
public final class v91 {
    private v91() {
    }

    public static Modifier a(Modifier modifier, boolean mergeDescendants, x1 properties) {
        return modifier;
    }
}
