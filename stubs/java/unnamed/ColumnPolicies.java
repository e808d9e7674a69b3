package unnamed;

/** Stands in for Compose: ColumnKt.columnMeasurePolicy. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.SpacedAligned arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The arrangement's own alignment is not read.
        return new ColumnMeasurePolicy(arrangement.spacing, alignment.gravity);
    }
}
