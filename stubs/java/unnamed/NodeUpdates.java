package unnamed;

/** Stands in for Compose: Updater, under the name ComposeHelpers.kt uses. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    public static void setKeyHash(Composer composer, int keyHash, NodeSetter setter) {
        Updater.setKeyHash(composer, keyHash, setter);
    }

    public static void apply(Composer composer, NodeAction action) {
        Updater.apply(composer, action);
    }
}
