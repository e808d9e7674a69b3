/*
 * An implementation is called once per node as nodes are added or removed.
 */
package unnamed;

/**
 * Keeps the rectangles of a host's tree nodes, told when a node id is added or removed.
 */
public interface RectManager {
    void onAdded(TreeNode node);

    void onRemoved(TreeNode node);
}
