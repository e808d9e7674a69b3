/*
 * Holds the drawing state of one pass: a canvas context that links back to this object through its
 * owner field, and the draw parameters. getSize reads its packed width and height from that canvas
 * context.
 */
package unnamed;

/**
 * The drawing state of one draw pass: its canvas context and draw parameters.
 */
public final class DrawContext {
    public final CanvasContext context = new CanvasContext();
    public final DrawState params = new DrawState();

    public DrawContext() {
        this.context.owner = this;
    }

    /** The size being drawn, width and height float bits packed high and low. */
    public long getSize() {
        return this.context.getSize();
    }
}
