/*
 * Contract with two intrinsic queries; each takes the size on one axis and returns the other.
 */
package unnamed;

/**
 * A measurable that answers intrinsic sizes: the minimum width for a height, the minimum height
 * for a width.
 */
public interface IntrinsicMeasurable {
    int minIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);
}
