package unnamed;

/**
 * Compose's stringResource (stand-in in stubs), with and without format arguments.
 */
public final class Strings {
    private Strings() {
    }

    /** Compose's stringResource (stand-in in stubs). */
    public static String resource(int id, Composer composer) {
        return ResourceLoaders.string(id, composer);
    }

    /** Compose's stringResource with format arguments (stand-in in stubs). */
    public static String formatted(int id, Object[] args, Composer composer) {
        return ResourceLoaders.stringWithArgs(id, args, composer);
    }
}
