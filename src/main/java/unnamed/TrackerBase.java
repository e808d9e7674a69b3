package unnamed;

import android.content.Context;

/**
 * Reports window layout changes of a Context to listeners.
 */
public abstract class TrackerBase {
    public abstract void addListener(Context context, fw0 executor, LayoutListener layoutListener);

    public abstract void removeListener(LayoutListener layoutListener);
}
