/*
 * Hit-test contract over a TreeNode: writeTo records results for a packed position into
 * HitResults, and canHandle and isAvailable give yes-or-no answers about a node.
 */
package unnamed;

/** Hit testing of a tree node's children (library code; ProfileInstallerTypefaces is one). */
public interface NodeHitTester {
    void writeTo(TreeNode node, long position, HitResults results, int pointerType, boolean isInLayer);

    boolean canHandle(HitResults results, TreeNode node);

    boolean isAvailable(TreeNode node);
}
