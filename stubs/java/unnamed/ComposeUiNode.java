package unnamed;

/** Stands in for Compose: ComposeUiNode.Companion's constructor, setters and reused-node check. */
public final class ComposeUiNode {
    public static final NodeFactory Constructor = new NodeFactory();
    public static final NodeSetter SetMeasurePolicy = new NodeSetter(NodeSetter.MEASURE_POLICY);
    public static final NodeSetter SetResolvedCompositionLocals = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter SetCompositeKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter SetModifier = new NodeSetter(NodeSetter.MODIFIER);
    public static final NodeAction ApplyOnDeactivatedNodeAssertion = new NodeAction();

    private ComposeUiNode() {
    }
}
