package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Compose's Updater.set (stand-in in stubs). */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Compose's composite-key-hash step (stand-in in stubs). */
    public static void setKeyHash(Composer composer, Integer keyHash, NodeSetter setter) {
        Updater.setKeyHash(composer, keyHash, setter);
    }

    /** The extra node step of the composable bodies (stand-in in stubs). */
    public static void applyInit(Composer composer, NodeInit init) {
        Updater.apply(composer, init);
    }

    /** The view's AutofillId, wrapped. */
    public static AutofillIdHolder autofillIdOf(android.view.View view) {
        return GeometryUtils.autofillIdOf(view);
    }
}
