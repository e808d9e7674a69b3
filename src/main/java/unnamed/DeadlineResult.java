/*
 * An immutable pair of flags, late and clamped, that TimeSlice.computeDeadline returns.
 */
package unnamed;

/**
 * The two flags TimeSlice.computeDeadline returns.
 */
public final class DeadlineResult {
    public final boolean late;
    public final boolean clamped;

    public DeadlineResult(boolean late, boolean clamped) {
        this.late = late;
        this.clamped = clamped;
    }
}
