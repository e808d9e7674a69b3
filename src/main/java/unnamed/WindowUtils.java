/*
 * Returns the root of the host's view hierarchy; a host without a view fails in
 * ViewUtils.requireView.
 */
package unnamed;

import android.view.View;

/**
 * Finds the root view of the window a node lives in.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static View findHostView(FocusTargetHost host) {
        return ViewUtils.requireView(host).getRootView();
    }
}
