/*
 * Holds string constants used as property keys, and it cannot be instantiated.
 */
package unnamed;

/**
 * Keys of tree node properties.
 */
public final class PropertyKeys {
    /** Set on nodes that autofill fills. */
    public static final String autofillKey = "ContentType";

    private PropertyKeys() {
    }
}
