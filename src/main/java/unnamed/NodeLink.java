package unnamed;

/**
 * A chain entry as a focus walk sees it: head is the entry that owns it (itself unless it is a
 * delegate), isAttached whether it is attached, aggregateMask the kinds of it and its children.
 */
public class NodeLink extends ChainNode<NodeLink> {
    public NodeLink head = this;
    public boolean isAttached;
    public int aggregateMask;
}
