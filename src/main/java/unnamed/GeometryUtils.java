package unnamed;

/**
 * Static helpers that the tree calls through this one name; each member does one small job.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** Compose's changed-flags update (stand-in in stubs). */
    public static int computeFlags(int flags) {
        return FlagUtils.updateFlags(flags);
    }

    /** The view's AutofillId, wrapped. */
    public static AutofillIdWrapper autofillIdOf(android.view.View view) {
        return new AutofillIdWrapper(view.getAutofillId());
    }

    /** Compose's changed-flags update, as GridActionCallback names it. */
    public static int resolveConstant(int flags) {
        return computeFlags(flags);
    }
}
