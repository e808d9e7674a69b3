/*
 * Callback that takes the lifecycle source first and the event second.
 */
package unnamed;

/**
 * Receives each lifecycle event of a RegistryOwner.
 */
public interface LifecycleEventListener {
    void onStateChanged(RegistryOwner lifecycleSource, LifecycleEvent lifecycleEvent);
}
