/*
 * Implementers return the EventRegistry that tracks their lifecycle state.
 */
package unnamed;

/**
 * Owns a lifecycle (androidx.lifecycle's LifecycleOwner).
 */
public interface RegistryOwner {
    EventRegistry getLifecycle();
}
