package unnamed;

/**
 * Wraps a view's AutofillId (value), as GeometryUtils.autofillIdOf returns it.
 */
public final class AutofillIdWrapper extends AutofillIdHolder {
    public AutofillIdWrapper(Object value) {
        super(value);
    }
}
