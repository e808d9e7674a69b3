package unnamed;

/**
 * Stands in for Compose: Modifier.semantics. The stand-in builds plain Views and keeps no
 * semantics tree, so the modifier is returned as it is.
 */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, SemanticsLambda properties) {
        return modifier;
    }
}
