/*
 * Two-value enum naming an axis, vertical or horizontal.
 */
package unnamed;

/**
 * The axis an edge effect runs along.
 */
public enum Orientation {
    Vertical,
    Horizontal
}
