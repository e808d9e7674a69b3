package unnamed;

/** Stands in for Compose: stringResource and painterResource, resolved through the host's Context. */
public final class ResourceLoaders {
    private ResourceLoaders() {
    }

    public static String stringResource(int id, Composer composer) {
        return composer.context.getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return composer.context.getString(id, args);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        // The id is not loaded or checked here, unlike Compose.
        return new Painter(id);
    }
}
