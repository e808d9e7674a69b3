/*
 * A single switch for per-node state: setActive turns it off while the node waits for reuse and
 * back on afterwards.
 */
package unnamed;

/**
 * State kept for a tree node that can be switched off while the node waits for reuse.
 */
public interface NodeState {
    void setActive(boolean active);
}
