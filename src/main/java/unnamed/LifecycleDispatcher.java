package unnamed;

/**
 * The dispatcher a lifecycle-driven block runs with.
 */
public interface LifecycleDispatcher {
}
