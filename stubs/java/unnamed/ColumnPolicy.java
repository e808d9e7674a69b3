package unnamed;

/** Stands in for Compose: a Column measure policy; the node becomes a vertical LinearLayout. */
public class ColumnPolicy {
    final float spacing;
    final int gravity;

    ColumnPolicy(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
