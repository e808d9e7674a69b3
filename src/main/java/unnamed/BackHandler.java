/*
 * Subclasses implement start; dispatcher is an untyped public field that stays null until
 * something assigns it.
 */
package unnamed;

/**
 * Handles back gestures once registered; dispatcher is the controller it is registered with.
 */
public abstract class BackHandler {
    public Object dispatcher;

    public abstract void start(BackEventInfo event);
}
