/*
 * One IdSet implementation with three independent stores: a NodeTree of queued TreeNodes filled by
 * add, a HashSet of int ids edited by addId and removeId, and an optional platform AutofillManager
 * that notifyNode reports to. Using one role leaves the other stores empty.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

import java.util.HashSet;

/**
 * Several roles under one name: a set of tree nodes queued for a pass (items, add), a set of node
 * ids (IdSet), and the autofill manager's visibility reports (notifyNode). kind records which
 * constructor built it and owner what it belongs to.
 */
public class NodeSet implements IdSet {
    public final byte kind;
    public final Object owner;
    public final Object items = new NodeTree();
    public final HashSet<Integer> ids = new HashSet<>();
    /** The platform AutofillManager, for notifyNode. */
    public Object autofillManager;

    public NodeSet() {
        // Delegates with a null owner and kind 0, so the three-argument constructor is the only
        // place that sets both fields.
        this(null, (byte) 0);
    }

    public NodeSet(byte kind) {
        this(null, kind);
    }

    public NodeSet(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Adds a node once. */
    public void add(TreeNode node) {
        // items is typed Object, but it is created as a NodeTree and is final, so this cast always
        // succeeds.
        NodeTree tree = (NodeTree) this.items;
        // contains is a linear equals scan, so adding costs O(n); a duplicate is skipped, and the
        // first insertion order is kept.
        if (!tree.nodes.contains(node)) {
            tree.nodes.add(node);
        }
    }

    @Override
    public boolean removeId(int id) {
        // Returns true only when the id was present.
        return this.ids.remove(id);
    }

    @Override
    public void addId(int id) {
        this.ids.add(id);
    }

    /** Reports a virtual node of view as shown or hidden to autofill. */
    public void notifyNode(HostOwner view, int id, boolean visible) {
        ((AutofillManager) this.autofillManager).notifyViewVisibilityChanged((View) view, id, visible);
    }
}
