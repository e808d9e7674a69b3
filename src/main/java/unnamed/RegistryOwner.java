package unnamed;

/**
 * Owns a lifecycle; registry and getLifecycle return the same one.
 */
public interface RegistryOwner {
    EventRegistry registry();

    default EventRegistry getLifecycle() {
        return registry();
    }
}
