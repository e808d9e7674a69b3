/*
 * Adds no behaviour of its own: it passes the window, keyboard controller and kind to
 * InsetsControllerImpl, whose kind check picks the path.
 */
package unnamed;

import android.view.Window;

/** The API 35 insets controller; hiding the bars works as in InsetsControllerImpl kind 1. */
public final class InsetsControllerApi35 extends InsetsControllerImpl {
    public InsetsControllerApi35(Window window, ObjectWrapper keyboard, byte kind) {
        super(window, keyboard, kind);
    }
}
