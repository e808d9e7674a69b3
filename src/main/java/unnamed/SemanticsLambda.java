package unnamed;

/**
 * The properties lambda of a Modifier.semantics in z1 (kind 0 or 1); the properties it sets are
 * not part of this tree.
 */
public final class SemanticsLambda {
    public final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }
}
