package unnamed;

/** Stands in for Compose: AnnotatedString, as BrushBorderModifier names its text candidates. */
public final class Brush extends b9 {
    public Brush(String text) {
        super(text);
    }
}
