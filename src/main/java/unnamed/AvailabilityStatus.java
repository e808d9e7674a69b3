/*
 * Three reasons in declaration order; CalibrationUiState.status holds one of them, or null by
 * default.
 */
package unnamed;

/** Why colour stepping cannot go on now: waiting for the controller, controller offline, or not available. */
public enum AvailabilityStatus {
    Waiting,
    Offline,
    Unavailable
}
