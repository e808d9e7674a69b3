package unnamed;

/**
 * The clock a TimeSlice holds.
 */
public interface SliceClock {
}
