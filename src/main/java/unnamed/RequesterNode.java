/*
 * A node that keeps a Requester's nodes list in step with attachment: onAttach adds this node, and
 * onDetach removes it.
 */
package unnamed;

public final class RequesterNode implements Node, RequesterModifierNode
{
    public Requester requester;
    
    /**
     * onAttach registers this node with requester.nodes and onDetach removes it. requester must be
     * set before onAttach runs.
     */
    @Override
    public final void onAttach() {
        this.requester.nodes.add(this);
    }
    
    @Override
    public final void onDetach() {
        // remove drops a single occurrence, so each attach needs its own detach.
        this.requester.nodes.remove(this);
    }
}
