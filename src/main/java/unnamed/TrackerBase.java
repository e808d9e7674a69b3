/*
 * Listeners are added with the Context to watch and the Executor their callbacks run on, and
 * removed by passing the same LayoutListener.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Reports window layout changes of a Context to listeners.
 */
public abstract class TrackerBase {
    public abstract void addListener(Context context, Executor executor, LayoutListener layoutListener);

    public abstract void removeListener(LayoutListener layoutListener);
}
