package unnamed;

/** Stands in for Compose: Updater.set / the key-hash step / the extra step, on the current node. */
public final class Updater {
    private Updater() {
    }

    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.set(((Composer) composer).currentNode(), value);
    }

    public static void setKeyHash(UiComposer composer, Integer keyHash, NodeSetter setter) {
        setter.set(((Composer) composer).currentNode(), keyHash);
    }

    public static void apply(UiComposer composer, NodeAction action) {
        action.run(((Composer) composer).currentNode());
    }
}
