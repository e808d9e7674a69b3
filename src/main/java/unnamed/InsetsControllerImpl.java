/*
 * Both operations test kind and the running SDK in the same way: kind 1 on API 30 or later calls
 * the window's WindowInsetsController, and every other case ORs flags into the decor view's system
 * UI visibility. The keyboard controller is stored with the window for subclasses and callers.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * The WindowInsetsControllerCompat implementation for MainActivity: hides the system bars and lets a
 * swipe show them for a moment. kind 1 goes through the window's WindowInsetsController (API 30
 * and later), kind 0 through the decor view's system UI flags. keyboard is the decor view's
 * keyboard controller (ObjectWrapper kind 18).
 */
public class InsetsControllerImpl extends WindowInsetsControllerCompat {
    public final Window window;
    public final ObjectWrapper keyboard;
    public final byte kind;

    public InsetsControllerImpl(Window window, ObjectWrapper keyboard, byte kind) {
        this.window = window;
        this.keyboard = keyboard;
        this.kind = kind;
    }

    @Override
    public void hideBars() {
        // The SDK test guards getInsetsController, which exists only from API 30, so kind 1 on an
        // older device takes the flag path below.
        if (kind == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
            return;
        }
        View decorView = window.getDecorView();
        // OR-ing keeps the bits already set, so an IMMERSIVE_STICKY flag set earlier by
        // applyBehavior survives hiding the bars.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void applyBehavior() {
        if (kind == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            return;
        }
        View decorView = window.getDecorView();
        // IMMERSIVE_STICKY acts together with the hide flags from hideBars: a swipe shows the bars
        // briefly and they hide again by themselves.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
