/*
 * Contract for a child that can be prepared, sized on the cross axis and placed at x, y.
 */
package unnamed;

/**
 * A measured child that ChildLayoutTask places.
 */
public interface LayoutChild {
    void prepare();

    /** The child's size on the cross axis. */
    int getSize();

    void placeAt(int x, int y);
}
