/*
 * Alpha sits in the top byte of the low 32 bits: panel's E6 (230 of 255) is about 90% opaque,
 * while title and hint are fully opaque.
 */
package unnamed;

/** Colours of the calibration guide (ARGB in the low 32 bits). */
public final class CalibrationColors {
    public static final long panel = 0xE6000000L;
    public static final long title = 0xFFFFFFFFL;
    public static final long hint = 0xFFB0BEC5L;

    private CalibrationColors() {
    }
}
