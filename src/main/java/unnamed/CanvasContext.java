/*
 * A mutable drawing target whose fields are filled in before drawing. Canvas and size have
 * accessors, but density and layout direction are not stored here: they are written through to the
 * owner's params.
 */
package unnamed;

/**
 * Where drawing goes: the canvas and size, the owning DrawContext (whose params hold the density
 * and layout direction), the transform (a DrawTransform) and the graphics layer.
 */
public final class CanvasContext {
    public Object owner;
    public Object transform;
    public Object graphicsLayer;
    private DrawCanvas canvas;
    private long size;

    public DrawCanvas getCanvas() {
        return this.canvas;
    }

    public void setCanvas(DrawCanvas canvas) {
        this.canvas = canvas;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * owner must be a DrawContext before either setter is called; a null owner throws
     * NullPointerException, and any other type throws ClassCastException.
     */
    public void setDensity(Density density) {
        ((DrawContext) this.owner).params.density = density;
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        ((DrawContext) this.owner).params.layoutDirection = layoutDirection;
    }
}
