package unnamed;

/** Stands in for Compose: the Modifier companion, as RemoteColorsBlock names it. */
public final class BaseModifier extends EmptyModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();

    private BaseModifier() {
    }
}
