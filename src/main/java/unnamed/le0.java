package unnamed;

/**
 * The main axis of a layout (the same two values as AxisOrientation).
 */
public enum le0 {
    Horizontal,
    Vertical
}
