package unnamed;

/** Stands in for Compose: RowMeasurePolicy; the node becomes a horizontal LinearLayout. */
public final class RowMeasurePolicy {
    final float spacing;
    final int gravity;

    RowMeasurePolicy(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
