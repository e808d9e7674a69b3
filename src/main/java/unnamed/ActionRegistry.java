package unnamed;

/**
 * Where an ActionWrapper is registered.
 */
public interface ActionRegistry {
}
