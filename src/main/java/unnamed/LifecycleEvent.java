/*
 * ON_ANY comes last, so the ordinals of the six concrete events run from 0 to 5.
 */
package unnamed;

/**
 * The lifecycle events an observer receives, in the order of androidx.lifecycle's Lifecycle.Event.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
