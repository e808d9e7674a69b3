/*
 * Captures the focus flag and the ViewState at construction, so every invocation acts on those
 * values and not on later ones.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The update dialog's focus effect: while the window has focus, it moves focus to the button that
 * holds the focus requester. Runs as a LaunchedEffect (receiver scope, continuation).
 */
public final class FocusRequestEffect implements Function2 {
    public final boolean focused;
    public final ViewState viewState;

    public FocusRequestEffect(boolean focused, ViewState viewState, Object continuation) {
        this.focused = focused;
        this.viewState = viewState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // When focused is false, the call does nothing and still returns Unit.
        if (focused) {
            viewState.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
