/*
 * A single hook with no arguments, invoked when a node is reused.
 */
package unnamed;

/**
 * Called when a tree node is taken back into use (LocaleCache kind 18).
 */
public interface ReuseCallback {
    void onReuse();
}
