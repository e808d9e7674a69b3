package unnamed;

/** Stands in for Compose: Placeable, a measured child of width x height px. */
public abstract class Placeable {
    public int width;
    public int height;

    /** Places the child with its top-left corner at (x, y) px in its parent. */
    public abstract void place(int x, int y);
}
