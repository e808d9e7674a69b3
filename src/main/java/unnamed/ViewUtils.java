/*
 * Returns the View behind a FocusTargetHost and throws IllegalStateException when getView gives
 * null, so callers never receive a null view.
 */
package unnamed;

import android.view.View;

/**
 * Finds the view a node lives in.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View requireView(FocusTargetHost host) {
        View view = host.getView();
        if (view == null) {
            throw new IllegalStateException("The node is not attached to a view");
        }
        return view;
    }
}
