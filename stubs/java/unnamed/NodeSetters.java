package unnamed;

/** Stands in for Compose: ComposeUiNode.Companion's constructor and setters (UpdateDialogContent names). */
public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = NodeUpdaters.constructor;
    public static final NodeSetter SET_MEASURE_POLICY = NodeUpdaters.setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = NodeUpdaters.setCompositionLocalMap;
    public static final NodeSetter SET_KEY_HASH = NodeUpdaters.setCompositeKeyHash;
    public static final NodeSetter SET_MODIFIER = NodeUpdaters.setModifier;
    public static final NodeInit INIT = new NodeInit();

    private NodeSetters() {
    }
}
