/*
 * Chain entry used in focus walks; head starts as the entry itself and can be reassigned to
 * another NodeLink.
 */
package unnamed;

/**
 * A chain entry as a focus walk sees it: head is the entry that owns it (itself unless it is a
 * delegate).
 */
public class NodeLink extends ChainNode<NodeLink> {
    public NodeLink head = this;
}
