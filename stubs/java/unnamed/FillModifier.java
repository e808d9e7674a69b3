package unnamed;

/** Stands in for Compose: fillMaxWidth / fillMaxSize (MATCH_PARENT on the filled axes). */
public final class FillModifier extends Modifier {
    final boolean width;
    final boolean height;

    FillModifier(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
