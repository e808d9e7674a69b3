/*
 * An ordered list of TreeNodes with no duplicate check of its own; NodeSet.add does the contains
 * test before appending.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The nodes held by a NodeSet.
 */
public final class NodeTree {
    public final ArrayList<TreeNode> nodes = new ArrayList<>();

    public boolean isEmpty() {
        return this.nodes.isEmpty();
    }
}
