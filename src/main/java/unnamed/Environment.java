/*
 * A single static slot; assigning it replaces the environment for every reader.
 */
package unnamed;

/**
 * Holds the current environment object, or null when there is none (read by SharedState).
 */
public final class Environment {
    public static Object Current;
}
