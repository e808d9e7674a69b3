/*
 * Pairs a View with its insets holder; one static WeakHashMap keyed by View, shared by all
 * callers, maps each view to its holder.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The insets kept for one view; instances holds one per view (ComposeHelpers.insetsHolderFor).
 */
public final class ViewInsetsHolder {
    public static final WeakHashMap<View, ViewInsetsHolder> instances = new WeakHashMap<>();
    public final View view;

    public ViewInsetsHolder(View view) {
        this.view = view;
    }
}
