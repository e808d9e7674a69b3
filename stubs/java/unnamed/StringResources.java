package unnamed;

/** Stands in for Compose: stringResource, under the names UpdateDialogContent uses. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, UiComposer composer) {
        return ResourceLoaders.string(id, composer);
    }

    public static String formatStringResource(int id, Object[] args, UiComposer composer) {
        return ResourceLoaders.stringWithArgs(id, args, composer);
    }
}
