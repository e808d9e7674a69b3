package unnamed;

/** Stands in for Compose: the alignment lambda of Arrangement.spacedBy, as UpdateDialogContent names it. */
public final class SpacingAlignment {
    public final byte kind;

    public SpacingAlignment(byte kind) {
        this.kind = kind;
    }
}
