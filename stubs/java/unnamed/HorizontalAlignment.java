package unnamed;

/** Stands in for Compose: Alignment.Horizontal, as an Android gravity. */
public final class HorizontalAlignment {
    final int gravity;

    HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
