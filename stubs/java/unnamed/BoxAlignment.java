package unnamed;

/** Stands in for Compose: a two-axis Alignment for Box content, as an Android gravity. */
public final class BoxAlignment {
    final int gravity;

    BoxAlignment(int gravity) {
        this.gravity = gravity;
    }
}
