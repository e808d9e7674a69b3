/*
 * Offers one static entry point that takes the provided values, the content to run, the scope and
 * flags.
 */
package unnamed;

/**
 * The value-providing composable that SwitchingCallable kind 2 re-runs. A stand-in with an empty
 * body.
 */
public final class ScopedRenderer {
    private ScopedRenderer() {
    }

    public static void renderWith(ScopedValue[] values, ContentFunction content, RenderScope scope, int flags) {
    }
}
