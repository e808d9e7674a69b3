package unnamed;

/** Stands in for Compose: ComposeUiNode.Companion's constructor and setters (RemoteColorsBlock names). */
public final class NodeUpdaters {
    public static final NodeFactory constructor = new NodeFactory();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.MEASURE_POLICY);
    public static final NodeSetter setCompositionLocalMap = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);
    public static final NodeAction applyNode = new NodeAction();

    private NodeUpdaters() {
    }
}
