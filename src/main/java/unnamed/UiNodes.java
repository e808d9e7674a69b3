package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public final class UiNodes {
    private UiNodes() {
    }

    /** The layout node a focus target sits on; the stand-in's focus targets sit on plain Views, not layout nodes. */
    public static LayoutNode layoutNodeOf(FocusTarget target) {
        return null;
    }
}
