package unnamed;

import kotlin.math.MathKt;

/**
 * Static helpers that stand for kotlin.math functions. Instances are window insets controllers
 * (InsetsControllerImpl), the type MainActivity holds them by.
 */
public abstract class MathUtils {
    protected MathUtils() {
    }

    /** Hides the status and navigation bars. */
    public abstract void hideBars();

    /** Lets a swipe show the hidden bars for a moment. */
    public abstract void applyBehavior();

    /** kotlin.math roundToInt. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** kotlin.ranges coerceIn. */
    public static int coerceIn(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** kotlin.ranges coerceIn for floats. */
    public static float clamp(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
