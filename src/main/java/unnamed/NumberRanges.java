package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's coerceIn for floats.
 */
public final class NumberRanges {
    private NumberRanges() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
