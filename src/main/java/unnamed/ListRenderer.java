/*
 * Static render entry taking a list spec, items, scope and flag bits; its body is empty, so a call
 * draws nothing.
 */
package unnamed;

import java.util.List;

/**
 * The composable that SwitchingCallable kind 0 re-runs. A stand-in with an empty body.
 */
public final class ListRenderer {
    private ListRenderer() {
    }

    public static void render(ListSpec spec, List items, RenderScope scope, int flags) {
    }
}
