package unnamed;

import kotlin.math.MathKt;

/**
 * Static helpers that stand for kotlin.math functions.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** kotlin.math roundToInt. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** kotlin.ranges coerceIn. */
    public static int coerceIn(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
