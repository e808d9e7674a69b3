/*
 * Immutable value object whose three fields are set once in the constructor; target is untyped, so
 * readers must cast it as variant implies.
 */
package unnamed;

/**
 * What an ActionWrapper runs: its variant picks how target is used.
 */
public final class ActionSpec {
    public final boolean enabled;
    public final int variant;
    public final Object target;

    public ActionSpec(boolean enabled, int variant, Object target) {
        this.enabled = enabled;
        this.variant = variant;
        this.target = target;
    }
}
