package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** The view's AutofillId, wrapped. */
    public static AutofillIdHolder autofillIdOf(android.view.View view) {
        return GeometryUtils.autofillIdOf(view);
    }
}
