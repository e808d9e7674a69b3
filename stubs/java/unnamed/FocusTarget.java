package unnamed;

import android.view.View;

/** Stands in for Compose: a focus target; the View its focusTarget modifier is on becomes focusable. */
public final class FocusTarget {
    View view;

    public FocusTarget() {
    }

    public boolean requestFocus() {
        return view != null && view.requestFocus();
    }
}
