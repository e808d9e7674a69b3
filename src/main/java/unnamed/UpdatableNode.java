/*
 * A single callback that receives the node's new coordinates as an untyped Object.
 */
package unnamed;

/**
 * A chain entry told when its node's coordinates change (VariantHolder.propagateNodeFlags).
 */
public interface UpdatableNode {
    void onUpdate(Object coordinates);
}
