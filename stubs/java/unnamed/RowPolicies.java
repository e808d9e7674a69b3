package unnamed;

/** Stands in for Compose: RowKt.rowMeasurePolicy. */
public final class RowPolicies {
    private RowPolicies() {
    }

    /**
     * Unlike Compose, the policy is not remembered: a new one is built on every call, and composer
     * and changed are ignored.
     */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.SpacedAligned arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement.spacing, alignment.gravity);
    }
}
