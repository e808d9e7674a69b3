/*
 * Holds only an immutable kind byte, chosen when the lambda is built.
 */
package unnamed;

/**
 * The properties lambda of a Modifier.semantics in z1 (kind 0 or 1). A stand-in: it sets no
 * properties.
 */
public final class SemanticsLambda {
    public final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }
}
