package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public final class UiNodes {
    private UiNodes() {
    }

    /** Compose's Modifier.focusRequester (stand-in in stubs). */
    public static Modifier focusRequester(Modifier modifier, ViewState requester) {
        return FocusModifiers.focusRequester(modifier, requester);
    }

    /** The layout node a focus target sits on; the stand-in's focus targets sit on plain Views, not layout nodes. */
    public static LayoutNode layoutNodeOf(FocusTarget target) {
        return null;
    }
}
