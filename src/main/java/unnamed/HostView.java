/*
 * A FrameLayout that keeps a reference to an embedded Android view and a Runnable; this class
 * itself never reads either field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that holds an Android view inside the UI tree; updater refreshes content.
 */
public class HostView extends FrameLayout {
    public View content;
    public Runnable updater;

    public HostView(Context context) {
        super(context);
    }
}
