package unnamed;

/** Stands in for Compose: Updater.set / the key-hash step / the extra step, on the current node. */
public final class Updater {
    private Updater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static void setKeyHash(Composer composer, Integer keyHash, NodeSetter setter) {
        setter.set(composer.currentNode(), keyHash);
    }

    public static void apply(Composer composer, NodeAction action) {
        action.run(composer.currentNode());
    }
}
