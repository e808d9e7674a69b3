/*
 * A plain Android View with only the context constructor, adding no drawing, measuring or state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The child view HiddenInspectorGroup hosts.
 */
public final class HostChildView extends View {
    public HostChildView(Context context) {
        super(context);
    }
}
