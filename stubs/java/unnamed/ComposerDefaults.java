package unnamed;

/** Stands in for Compose: Composer.Companion.Empty. */
public final class ComposerDefaults {
    public static final EmptySentinel EMPTY = new EmptySentinel();

    private ComposerDefaults() {
    }
}
