/*
 * Makes a window's content either fit inside the system bars or extend behind them. From API 30
 * this goes through Window.setDecorFitsSystemWindows. On older levels the decor view's system UI
 * layout flags are set or cleared instead.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * androidx.core's WindowCompat (androidx.core is not on the class path): the window helper MainActivity
 * calls.
 */
public final class WindowCompat {
    private WindowCompat() {
    }

    /**
     * WindowCompat.setDecorFitsSystemWindows: with false the content is laid out behind the system
     * bars. Before API 30 through the layout flags of the decor view.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        // The current flags are read first, so bits unrelated to layout keep their values when the
        // new set is written back.
        int flags = decorView.getSystemUiVisibility();
        // These three bits together let the content extend under both the status bar and the
        // navigation bar while keeping the insets stable.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // true clears the three layout bits and false adds them; a call with false followed by one
        // with true restores the earlier layout flags.
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
