package unnamed;

/** Stands in for Compose: TextStyle, as RemoteColorsBlock and BrushBorderModifier name it. */
public class Color extends ek1 {
    public Color(float fontSize, boolean bold, long color) {
        super(fontSize, bold, color);
    }
}
