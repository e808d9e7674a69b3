package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public final class hc0 {
    private hc0() {
    }

    /** Compose's changed-flags update (stand-in in stubs). */
    public static int K(int flags) {
        return FlagUtils.updateFlags(flags);
    }
}
