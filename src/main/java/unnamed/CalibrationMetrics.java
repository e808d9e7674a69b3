/*
 * Immutable bundle of padding, body text style and slider width that the guide's layout reads
 * together; compact records which preset produced it. CalibrationTheme builds exactly two
 * instances and picks between them by screen height.
 */
package unnamed;

/** Sizes (dp) and body style of the calibration guide; compact on short screens. */
public final class CalibrationMetrics {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final TextStyle bodyStyle;
    public final float sliderWidth;
    public final boolean compact;

    public CalibrationMetrics(float horizontalPadding, float verticalPadding, TextStyle bodyStyle, float sliderWidth, boolean compact) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.bodyStyle = bodyStyle;
        this.sliderWidth = sliderWidth;
        this.compact = compact;
    }
}
