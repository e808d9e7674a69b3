package unnamed;

/** Stands in for Compose: a Box measure policy; the node becomes a FrameLayout. */
public final class BoxPolicy {
    final int childGravity;

    BoxPolicy(int childGravity) {
        this.childGravity = childGravity;
    }
}
