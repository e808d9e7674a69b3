/*
 * Stores the id untyped as Object; the class is not final, so it can be extended.
 */
package unnamed;

/**
 * Holds a view's AutofillId (value).
 */
public class AutofillIdHolder {
    public final Object value;

    public AutofillIdHolder(Object value) {
        this.value = value;
    }
}
