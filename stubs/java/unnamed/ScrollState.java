package unnamed;

import android.view.View;
import android.widget.ScrollView;

/**
 * Stands in for Compose: ScrollState. It follows the ScrollView that a verticalScroll modifier
 * with this state wraps around its node.
 */
public final class ScrollState {
    public final ScrollValue valueState = new ScrollValue();
    public final ScrollValue maxValueState = new ScrollValue();
    private ScrollView view;

    ScrollState() {
    }

    void attach(ScrollView scrollView) {
        if (view == scrollView) {
            return;
        }
        view = scrollView;
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> valueState.value = y);
        scrollView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            View child = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : null;
            int viewport = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
            maxValueState.value = child == null ? 0 : Math.max(0, child.getHeight() - viewport);
        });
    }

    /** Scrolls the followed ScrollView to value px (kept within 0..maximum by the ScrollView). */
    public void scrollTo(int value) {
        // Before a ScrollView is attached this does nothing, while Compose's ScrollState keeps the
        // new value.
        if (view != null) {
            view.scrollTo(0, value);
            valueState.value = view.getScrollY();
        }
    }
}
