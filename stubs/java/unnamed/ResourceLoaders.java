package unnamed;

/** Stands in for Compose: stringResource and painterResource, resolved through the host's Context. */
public final class ResourceLoaders {
    private ResourceLoaders() {
    }

    public static String string(int id, Composer composer) {
        return composer.context.getString(id);
    }

    public static String stringWithArgs(int id, Object[] args, Composer composer) {
        return composer.context.getString(id, args);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return new Painter(id);
    }
}
