/*
 * Static helpers that turn focus directions into View constants and ask a View to take focus.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Moves focus into Android views.
 */
public final class FocusUtils {
    private FocusUtils() {
    }

    /**
     * The View.FOCUS_* constant of a focus direction (1 next, 2 previous, 3 left, 4 right, 5 up,
     * 6 down), or null for any other.
     */
    public static Integer toIntegerId(int direction) {
        switch (direction) {
            case 1:
                return View.FOCUS_FORWARD;
            case 2:
                return View.FOCUS_BACKWARD;
            case 3:
                return View.FOCUS_LEFT;
            case 4:
                return View.FOCUS_RIGHT;
            case 5:
                return View.FOCUS_UP;
            case 6:
                return View.FOCUS_DOWN;
            default:
                // A null result makes tryRequest fall back to a plain requestFocus; for example,
                // directions 0 and 7 both give null.
                return null;
        }
    }

    /** Asks the view to take focus, in the direction and from the rectangle when given. */
    public static boolean tryRequest(View view, Integer direction, Rect previous) {
        if (direction == null) {
            return view.requestFocus();
        }
        // Both calls report whether the view or one of its descendants took focus; previous may be
        // null, which gives no hint rectangle.
        return view.requestFocus(direction, previous);
    }
}
