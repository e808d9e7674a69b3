/*
 * An immutable holder of the Runnable to run when an action completes.
 */
package unnamed;

/**
 * Holds the callback run when an action completes.
 */
public final class Dispatcher {
    public final Runnable callback;

    public Dispatcher(Runnable callback) {
        this.callback = callback;
    }
}
