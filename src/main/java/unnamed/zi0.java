package unnamed;

/**
 * A measurable that answers intrinsic sizes: D the minimum width for a height, O the minimum
 * height for a width.
 */
public interface zi0 {
    int D(int height);

    int O(int width);
}
