package unnamed;

/** Stands in for Compose: Modifier.fillMaxWidth(), as UpdateDialogContent names it. */
public final class FillModifiers {
    public static final Modifier FILL_MAX_WIDTH = SizeModifiers.fillWidth;

    private FillModifiers() {
    }
}
