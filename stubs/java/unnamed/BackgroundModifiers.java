package unnamed;

/** Stands in for Compose: Modifier.background(color, shape). Colors are ARGB in the low 32 bits. */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Modifier.with(modifier, new Modifier.Background(color, shape));
    }
}
