/*
 * An immutable group of four insets. Values are stored as given, with no check and no conversion
 * to pixels.
 */
package unnamed;

/**
 * Insets in dp on each side (start and end follow the layout direction).
 */
public final class RenderState {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public RenderState(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
