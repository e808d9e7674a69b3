package unnamed;

/**
 * Static helpers under the names their callers use, each standing for a library function.
 */
public final class ip {
    private ip() {
    }

    /** Compose's Modifier.layout (stand-in in stubs). */
    public static Modifier S(Modifier modifier, w1 measure) {
        return LayoutModifiers.layout(modifier, measure);
    }
}
