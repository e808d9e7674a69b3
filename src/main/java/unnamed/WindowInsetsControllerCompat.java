/*
 * Abstract contract with two operations: hiding the status and navigation bars, and choosing how a
 * swipe brings them back. The protected constructor means instances come only from subclasses.
 */
package unnamed;

/**
 * The window insets controller MainActivity holds (androidx.core's WindowInsetsControllerCompat role; a plain
 * stand-in, since androidx.core is not on the class path). InsetsControllerImpl and its API 26 and API 35
 * subclasses implement it.
 */
public abstract class WindowInsetsControllerCompat {
    protected WindowInsetsControllerCompat() {
    }

    /** Hides the status and navigation bars. */
    public abstract void hideBars();

    /** Lets a swipe show the hidden bars for a moment. */
    public abstract void applyBehavior();
}
