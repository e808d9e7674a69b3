package unnamed;

/** Stands in for Compose: stringResource, under the names UpdateDialogContent uses. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return ResourceLoaders.string(id, composer);
    }

    public static String formatStringResource(int id, Object[] args, Composer composer) {
        return ResourceLoaders.stringWithArgs(id, args, composer);
    }
}
