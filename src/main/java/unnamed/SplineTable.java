/*
 * Each sample holds one coefficient; no lookup table is kept.
 */
package unnamed;

/**
 * The shape of a fling over time: at a fraction t of its duration, velocityCoefficient is the
 * velocity relative to distance / duration.
 */
public final class SplineTable {
    public final float velocityCoefficient;

    private SplineTable(float velocityCoefficient) {
        this.velocityCoefficient = velocityCoefficient;
    }

    /**
     * A steady deceleration: distance fraction 1 - (1 - t)^2, so the coefficient is 2 (1 - t),
     * with t clamped to 0..1.
     */
    public static SplineTable sample(float fraction) {
        // Examples: fraction 0.25 gives 2 × 0.75 = 1.5, fraction 0 gives 2, and 1.5 clamps to 1
        // and gives 0. A NaN fraction stays NaN through max and min.
        float t = Math.max(0.0F, Math.min(1.0F, fraction));
        return new SplineTable(2.0F * (1.0F - t));
    }
}
