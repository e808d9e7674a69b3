package unnamed;

/**
 * Static helpers that the tree calls through this one name; each member does one small job.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** The view's AutofillId, wrapped. */
    public static AutofillIdWrapper autofillIdOf(android.view.View view) {
        return new AutofillIdWrapper(view.getAutofillId());
    }
}
