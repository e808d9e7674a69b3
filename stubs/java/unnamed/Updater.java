package unnamed;

/**
 * Stands in for Compose: Updater.set, init (here the composite key hash) and reconcile (the
 * reused-node check), on the current node.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static void init(Composer composer, Integer keyHash, NodeSetter setter) {
        // Runs every pass, whereas Compose's init runs only on insert.
        setter.set(composer.currentNode(), keyHash);
    }

    public static void reconcile(Composer composer, NodeAction action) {
        action.run(composer.currentNode());
    }
}
