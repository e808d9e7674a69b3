/*
 * Single-method contract that converts a packed local offset into root coordinates.
 */
package unnamed;

/**
 * A laid-out node's coordinates; toRoot maps a packed local offset to the root.
 */
public interface LayoutCoords {
    long toRoot(long localOffset);
}
