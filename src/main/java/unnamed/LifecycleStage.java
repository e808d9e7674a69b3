/*
 * Declaration order sets the ordinals, so comparing them ranks states from DESTROYED up to
 * RESUMED.
 */
package unnamed;

/**
 * The states of a lifecycle, in order.
 */
public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
