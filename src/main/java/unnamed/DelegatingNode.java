/*
 * Keeps a singly linked list of delegate entries through each entry's child field, with the newest
 * entry first.
 */
package unnamed;

/**
 * A chain entry that hands its work to a list of other entries, starting at delegate.
 */
public class DelegatingNode extends NodeLink {
    public NodeLink delegate;

    /** Adds node to the front of the delegates; the node's head becomes this entry. */
    public NodeLink delegate(NodeLink node) {
        // Each call pushes to the front: delegating A and then B leaves delegate B, whose child is
        // A.
        node.head = this;
        node.child = this.delegate;
        this.delegate = node;
        return node;
    }
}
