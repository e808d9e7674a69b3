/*
 * Stores only the kind byte given at construction; instances differ by nothing else.
 */
package unnamed;

/**
 * The measure lambda of a Modifier.layout in z1 (kind 0 or 1). A stand-in without the measure
 * code.
 */
public final class MeasureLambda {
    public final byte kind;

    public MeasureLambda(byte kind) {
        this.kind = kind;
    }
}
