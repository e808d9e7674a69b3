/*
 * A single callback that receives the previous and the new focus targets.
 */
package unnamed;

/**
 * Told when focus moves from one target to another (either may be null).
 */
public interface FocusListener {
    void onFocusChanged(FocusTarget from, FocusTarget to);
}
