package unnamed;

/**
 * Where a checked value was made, for reporting.
 */
public interface CallSite {
}
