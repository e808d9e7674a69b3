package unnamed;

/**
 * A snapshot of a tree node's state (VariantHolder type 5).
 */
public final class NodeSnapshot {
}
