package unnamed;

/** Stands in for Compose: BoxMeasurePolicy; the node becomes a FrameLayout. */
public final class BoxMeasurePolicy {
    final int childGravity;

    BoxMeasurePolicy(int childGravity) {
        this.childGravity = childGravity;
    }
}
