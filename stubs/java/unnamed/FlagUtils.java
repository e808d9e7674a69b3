package unnamed;

/**
 * Stands in for Compose: the runtime's changed-flags update for restart lambdas. The stand-in
 * tracks no changed state (content is always re-run), so flags pass through as given.
 */
public final class FlagUtils {
    private FlagUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
