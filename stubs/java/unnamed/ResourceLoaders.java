package unnamed;

/** Stands in for Compose: stringResource and painterResource, resolved through the host's Context. */
public final class ResourceLoaders {
    private ResourceLoaders() {
    }

    public static String string(int id, UiComposer composer) {
        return ((Composer) composer).context.getString(id);
    }

    public static String stringWithArgs(int id, Object[] args, UiComposer composer) {
        return ((Composer) composer).context.getString(id, args);
    }

    public static Painter painter(int id, UiComposer composer, int changed) {
        return new Painter(id);
    }
}
