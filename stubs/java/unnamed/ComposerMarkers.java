package unnamed;

/** Stands in for Compose: Composer.Companion.Empty, under the name ComposeHelpers.kt uses. */
public final class ComposerMarkers {
    public static final EmptySentinel empty = ComposerDefaults.EMPTY;

    private ComposerMarkers() {
    }
}
