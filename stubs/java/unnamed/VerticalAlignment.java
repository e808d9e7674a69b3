package unnamed;

/** Stands in for Compose: Alignment.Vertical, as an Android gravity. */
public final class VerticalAlignment {
    final int gravity;

    VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
