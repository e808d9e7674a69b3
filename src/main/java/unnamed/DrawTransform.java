/*
 * A one-method interface whose implementations shift all later drawing by dx and dy.
 */
package unnamed;

/**
 * Moves the drawing origin.
 */
public interface DrawTransform {
    void translate(float dx, float dy);
}
