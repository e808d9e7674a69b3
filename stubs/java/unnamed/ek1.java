package unnamed;

/**
 * Stands in for Compose: TextStyle (font size in sp, bold, color as ARGB in the low 32 bits; 0 means
 * not set), as ReceiverCalibrationLambda names it.
 */
public class ek1 {
    final float fontSize;
    final boolean bold;
    final long color;

    public ek1(float fontSize, boolean bold, long color) {
        this.fontSize = fontSize;
        this.bold = bold;
        this.color = color;
    }
}
