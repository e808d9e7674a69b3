package unnamed;

import android.view.View;

/** Stands in for Compose: FocusRequester; it focuses the View its focusRequester modifier is on. */
public final class ViewState {
    View view;

    public ViewState() {
    }

    /** As Compose's, the request holds in touch mode too. */
    public boolean requestFocus() {
        // Compose throws here, but this returns false.
        if (view == null) {
            return false;
        }
        view.setFocusableInTouchMode(true);
        return view.requestFocus();
    }
}
