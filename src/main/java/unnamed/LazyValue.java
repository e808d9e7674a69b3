package unnamed;

/**
 * A value computed on first use by its initializer (ComposeHelpers.createLazy).
 */
public abstract class LazyValue {
}
