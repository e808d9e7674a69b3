package unnamed;

/** Stands in for Compose: a Row measure policy; the node becomes a horizontal LinearLayout. */
public final class RowPolicy {
    final float spacing;
    final int gravity;

    RowPolicy(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
