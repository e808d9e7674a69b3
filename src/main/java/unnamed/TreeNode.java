/*
 * Holds a UI node's children in an ordered list, its modifier chain, its host links and its
 * measure and place flags. Changes that need a new layout go through requestUpdate, which sets
 * needsUpdate and, when the node is attached, asks the host for a layout; onChainUpdated takes the
 * same path. The child-list methods edit childList directly by index and tell the host nothing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A node of the UI tree: its children, its modifier chain (nodes), the host it is attached to and
 * its layout state.
 */
public final class TreeNode {
    public final ArrayList<TreeNode> childList = new ArrayList<>();
    public final NodeChain nodes = new NodeChain();
    public final LayoutState layoutState = new LayoutState();
    public HostOwner host;
    public HostView hostView;
    public NodeState nodeState;
    public NodeConfig config;
    public Object anchor;
    public int nodeId;
    public int attachCount;
    public boolean marked;
    public boolean deactivated;
    public boolean needsUpdate;

    /** Where a node is in its measure and place passes. */
    public static final class LayoutState {
        public LayoutStage stage = LayoutStage.Idle;
        public boolean measuring;
        public boolean placing;
    }

    /**
     * A node counts as attached exactly while host is set; hostView plays no part.
     */
    public boolean isAttached() {
        return this.host != null;
    }

    public boolean isMeasuring() {
        return this.layoutState.measuring;
    }

    public boolean isPlacing() {
        return this.layoutState.placing;
    }

    public NodeConfig config() {
        return this.config;
    }

    public NodeProperties properties;

    public NodeProperties properties() {
        return this.properties;
    }

    /** Marks the node for the next update pass and asks its host for a layout. */
    public static void requestUpdate(TreeNode node) {
        // The flag is set even when the node is detached, so the update is still pending when a
        // host is attached later.
        node.needsUpdate = true;
        if (node.host != null) {
            node.host.requestLayout();
        }
    }

    public void onChainUpdated() {
        requestUpdate(this);
    }

    public MutableVector getChildren() {
        // toArray copies the children, so the returned vector does not see later inserts or
        // removals; its size is set to match the copy.
        MutableVector children = new MutableVector(this.childList.toArray());
        children.size = this.childList.size();
        return children;
    }

    public void insertAt(int index, TreeNode child) {
        // ArrayList.add shifts the child at index and everything after it one place up; index may
        // equal the size to append.
        this.childList.add(index, child);
    }

    /** Moves count children from index from so that they start at index to. */
    public void move(int from, int to, int count) {
        for (int i = 0; i < count; i++) {
            TreeNode child = this.childList.remove(from > to ? from + i : from);
            this.childList.add(from > to ? to + i : to + count - 2, child);
        }
    }

    public void removeAt(int index, int count) {
        // Removing from the highest index down keeps the lower indices valid: removeAt(2, 3)
        // removes children 4, 3 and then 2.
        for (int i = count - 1; i >= 0; i--) {
            this.childList.remove(index + i);
        }
    }

    public void removeAll() {
        this.childList.clear();
    }
}
