package unnamed;

/** Stands in for Compose: TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
public final class TextAlign {
    final int value;

    public TextAlign(int value) {
        this.value = value;
    }
}
