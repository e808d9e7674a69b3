package unnamed;

/**
 * The measure lambda of a Modifier.layout in z1 (kind 0 or 1); its measure code is not part of
 * this tree.
 */
public final class MeasureLambda {
    public final byte kind;

    public MeasureLambda(byte kind) {
        this.kind = kind;
    }
}
