package unnamed;

/** Stands in for Compose: the Column measure policy under the name UpdateDialogContent uses. */
public final class ColumnMeasurePolicy extends ColumnPolicy {
    ColumnMeasurePolicy(float spacing, int gravity) {
        super(spacing, gravity);
    }
}
