/*
 * Adds no behaviour of its own: it passes the window, keyboard controller and kind to
 * InsetsControllerImpl, whose kind check picks the path.
 */
package unnamed;

import android.view.Window;

/** The API 26-29 insets controller; hiding the bars works as in InsetsControllerImpl kind 0. */
public final class InsetsControllerApi26 extends InsetsControllerImpl {
    public InsetsControllerApi26(Window window, ObjectWrapper keyboard, byte kind) {
        super(window, keyboard, kind);
    }
}
