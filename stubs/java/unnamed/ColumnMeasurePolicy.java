package unnamed;

/** Stands in for Compose: ColumnMeasurePolicy; the node becomes a vertical LinearLayout. */
public final class ColumnMeasurePolicy {
    final float spacing;
    final int gravity;

    ColumnMeasurePolicy(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
