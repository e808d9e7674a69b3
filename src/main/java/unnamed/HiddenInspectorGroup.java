/*
 * A view container that measures itself as zero size and starts with one HostChildView, which is
 * recorded in both childViews and unusedChildViews. It tags itself so inspector tooling hides it.
 * onLayout does nothing, onMeasure always reports 0×0 and requestLayout is swallowed, so changes
 * to its children never start a layout pass up the tree.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.briroria.pixel.projector.R;

import java.util.ArrayList;

public final class HiddenInspectorGroup extends ViewGroup {
    public final byte maxChildren;
    public final ArrayList childViews;
    public final ArrayList unusedChildViews;
    public final VariantHolder childViewMap;
    public int nextChildIndex;

    public HiddenInspectorGroup(Context context) {
        super(context);
        this.maxChildren = 5;
        this.childViews = new ArrayList();
        this.unusedChildViews = new ArrayList();
        this.childViewMap = new VariantHolder((byte) 15);
        // Lets children draw outside this zero-size group's bounds instead of being clipped away.
        setClipChildren(false);
        HostChildView childView = new HostChildView(context);
        addView(childView);
        this.childViews.add(childView);
        this.unusedChildViews.add(childView);
        // The first child takes index 0, so the counter starts at 1.
        this.nextChildIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
