package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose: Modifier.onKeyEvent. The handler gets the Android KeyEvent (Compose's
 * KeyEvent wraps it as nativeKeyEvent) and returns true when it consumed it. As in Compose, a key
 * event goes to the focused element first; one it leaves goes up to the handlers of the Views
 * from the focused one to the host (ComposeHostView.dispatchKeyEvent).
 */
public final class KeyModifiers {
    /** The handler of each View whose node has an onKeyEvent modifier. */
    static final WeakHashMap<View, Function1> HANDLERS = new WeakHashMap<>();

    private KeyModifiers() {
    }

    public static Modifier onKeyEvent(Modifier modifier, Function1 handler) {
        return Modifier.with(modifier, new Modifier.KeyHandler(handler));
    }

    /** Offers event to the handlers from focused up to host; true when one consumed it. */
    static boolean dispatch(View focused, View host, KeyEvent event) {
        View view = focused;
        while (view != null) {
            Function1 handler = HANDLERS.get(view);
            if (handler != null && Boolean.TRUE.equals(handler.invoke(event))) {
                return true;
            }
            if (view == host) {
                break;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}
