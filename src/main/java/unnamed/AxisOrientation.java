/*
 * Two values; a layout reads one to decide whether its main axis runs across or down.
 */
package unnamed;

/**
 * The main axis of a row or column.
 */
public enum AxisOrientation {
    Horizontal,
    Vertical
}
