/*
 * Creates one ListenerRegistry per tracker when it is constructed, held as an Object.
 */
package unnamed;

/**
 * Tracks window layouts for activities; registry holds the ListenerRegistry.
 */
public final class LayoutTracker {
    public final Object registry = new ListenerRegistry();
}
