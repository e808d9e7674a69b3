/*
 * Pairs an activity with the callback for its layout; lastInfo starts null and stays mutable, so a
 * holder can record the latest value it delivered.
 */
package unnamed;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * A listener for one activity's layout, with the last value it was given.
 */
public final class ActivityListener {
    public final Activity activity;
    public final Consumer<LayoutInfo> callback;
    public LayoutInfo lastInfo;

    public ActivityListener(Activity activity, Consumer<LayoutInfo> callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
