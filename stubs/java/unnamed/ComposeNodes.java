package unnamed;

/** Stands in for Compose: ComposeUiNode.Companion's constructor and setters (ComposeHelpers.kt names). */
public final class ComposeNodes {
    public static final NodeFactory constructor = NodeUpdaters.constructor;
    public static final NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
    public static final NodeSetter setLocals = NodeUpdaters.setCompositionLocalMap;
    public static final NodeSetter setKeyHash = NodeUpdaters.setCompositeKeyHash;
    public static final NodeSetter setModifier = NodeUpdaters.setModifier;
    public static final NodeAction reconcile = NodeUpdaters.applyNode;

    private ComposeNodes() {
    }
}
