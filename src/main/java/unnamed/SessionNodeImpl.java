/*
 * A node whose only state is a mutable FocusKey, set at construction and replaced later through
 * setKey or the public field.
 */
package unnamed;

/**
 * The node SessionNodeFactory creates; it holds the current key.
 */
public final class SessionNodeImpl implements Node {
    public FocusKey key;

    public SessionNodeImpl(FocusKey key, int defaults, Object marker) {
        this.key = key;
    }

    public void setKey(FocusKey key) {
        this.key = key;
    }
}
