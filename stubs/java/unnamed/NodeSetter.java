package unnamed;

/**
 * Stands in for Compose: the node setters (SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier). Only the measure policy and the modifier shape the View.
 */
public final class NodeSetter {
    static final int MEASURE_POLICY = 0;
    static final int LOCALS = 1;
    static final int KEY_HASH = 2;
    static final int MODIFIER = 3;

    final int kind;

    NodeSetter(int kind) {
        this.kind = kind;
    }

    void set(UiNode node, Object value) {
        switch (kind) {
            case MEASURE_POLICY:
                node.setPolicy(value);
                break;
            case MODIFIER:
                node.setModifier((Modifier) value);
                break;
            default:
                break;
        }
    }
}
