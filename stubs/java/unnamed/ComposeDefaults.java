package unnamed;

import android.view.ViewGroup;

/** Stands in for Compose (activity-compose): the layout params setContent gives a new host View. */
public final class ComposeDefaults {
    public static final ViewGroup.LayoutParams defaultLayoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ComposeDefaults() {
    }
}
