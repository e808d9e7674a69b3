/*
 * Declares a single value, Default.
 */
package unnamed;

/**
 * How a scroll competes with others (ComposeHelpers.scrollByAmount uses Default).
 */
public enum MutationPriority {
    Default
}
