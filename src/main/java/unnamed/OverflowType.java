/*
 * Enum whose only value, Clip, names the overflow handling.
 */
package unnamed;

/**
 * How a flow layout treats items that do not fit.
 */
public enum OverflowType {
    Clip
}
