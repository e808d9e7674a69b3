/*
 * Holds the spring's parameters as public mutable fields. solve's result is decoded by reading its
 * high and low 32 bits with Float.intBitsToFloat.
 */
package unnamed;

/**
 * The spring state SpringCurve drives: angular frequency and final position. solve is a stand-in
 * for the animation library's solution of the spring over time and yields the packed pair (0, 0).
 */
public final class SpringSolver {
    public double angularFrequency;
    public float finalPosition;

    /** Returns value (high 32 bits) and velocity (low 32 bits) as float bits. */
    public long solve(float value, float velocity, long millis) {
        return 0L;
    }
}
