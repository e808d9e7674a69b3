package unnamed;

/**
 * String building helpers (Kotlin string templates).
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    /**
     * prefix, width, separator and height joined: (1920, 1080, ":", "x") gives ":1920x1080".
     */
    public static String joinDimensions(int width, int height, String prefix, String separator) {
        return prefix + width + separator + height;
    }

    /** kotlin.text isBlank. */
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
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
