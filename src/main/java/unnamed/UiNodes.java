/*
 * layoutNodeOf returns null for every focus target, so callers must treat the layout node as
 * absent.
 */
package unnamed;

/** Holds layoutNodeOf, the layout node a focus target sits on. */
public final class UiNodes {
    private UiNodes() {
    }

    /** The layout node a focus target sits on; the stand-in's focus targets sit on plain Views, not layout nodes. */
    public static LayoutNode layoutNodeOf(FocusTarget target) {
        return null;
    }
}
