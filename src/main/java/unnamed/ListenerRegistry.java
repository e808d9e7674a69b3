/*
 * A copy-on-write list holds the listeners, so a loop over items works on a fixed snapshot while
 * others change it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered activity listeners.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArrayList<ActivityListener> items = new CopyOnWriteArrayList<>();
}
