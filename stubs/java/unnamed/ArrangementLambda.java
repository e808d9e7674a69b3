package unnamed;

/** Stands in for Compose: the alignment lambda of Arrangement.spacedBy (kind 0: from the start). */
public final class ArrangementLambda {
    public final byte kind;

    public ArrangementLambda(byte kind) {
        this.kind = kind;
    }
}
