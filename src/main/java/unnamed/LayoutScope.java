/*
 * The static helper places a child by handing the coordinates straight to the child's placeAt.
 */
package unnamed;

/**
 * The scope children are placed in.
 */
public interface LayoutScope {
    static void placeChild(LayoutScope scope, LayoutChild child, int x, int y) {
        child.placeAt(x, y);
    }
}
