package unnamed;

/** Stands in for Compose: ColumnKt.columnMeasurePolicy, under both names the bodies use. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(SpacedArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement.spacing, alignment.gravity);
    }

    public static ColumnMeasurePolicy columnPolicy(SpacedArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
