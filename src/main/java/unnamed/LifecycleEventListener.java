package unnamed;

/**
 * Receives each lifecycle event of a LifecycleSource.
 */
public interface LifecycleEventListener {
    void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent lifecycleEvent);
}
