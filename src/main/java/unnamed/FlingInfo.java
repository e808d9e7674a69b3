/*
 * The immutable result of FlingCalculator.flingInfo, which keeps the requested velocity as
 * initialVelocity alongside the distance and duration it leads to.
 */
package unnamed;

/**
 * One fling: start velocity, total distance and duration in milliseconds.
 */
public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long durationMillis;

    public FlingInfo(float initialVelocity, float distance, long durationMillis) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.durationMillis = durationMillis;
    }
}
