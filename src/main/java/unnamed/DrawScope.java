/*
 * Callbacks draw through canvasScope and call drawContent to paint the wrapped content; density
 * values come from the Density interface.
 */
package unnamed;

/**
 * The scope a draw callback draws in: its DrawContext (canvasScope), the content to draw and the
 * layout direction.
 */
public abstract class DrawScope implements Density {
    public DrawContext canvasScope;

    public abstract void drawContent();

    public abstract LayoutDirection getLayoutDirection();
}
