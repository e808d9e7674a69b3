package unnamed;

import android.view.View;

/** Stands in for Compose: FocusRequester; it focuses the View its focusRequester modifier is on. */
public final class ViewState {
    View view;

    public ViewState() {
    }

    public boolean requestFocus() {
        return view != null && view.requestFocus();
    }
}
