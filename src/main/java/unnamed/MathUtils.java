package unnamed;

/**
 * Window insets controllers (InsetsControllerImpl), the type MainActivity holds them by.
 */
public abstract class MathUtils {
    protected MathUtils() {
    }

    /** Hides the status and navigation bars. */
    public abstract void hideBars();

    /** Lets a swipe show the hidden bars for a moment. */
    public abstract void applyBehavior();
}
