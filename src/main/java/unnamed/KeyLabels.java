/*
 * Gives fixed labels for the centre, Enter and Menu keys; any other code uses Android's KEYCODE_
 * name without its prefix and with underscores turned into spaces, so KEYCODE_DPAD_UP reads DPAD
 * UP.
 */
package unnamed;

import android.view.KeyEvent;

/** The name of a remote-control key as the guide texts show it. */
public final class KeyLabels {
    private KeyLabels() {
    }

    public static String describe(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return "OK";
            case KeyEvent.KEYCODE_ENTER:
                return "Enter";
            case KeyEvent.KEYCODE_MENU:
                return "Menu";
            default:
                return KeyEvent.keyCodeToString(keyCode).replace("KEYCODE_", "").replace('_', ' ');
        }
    }
}
