/*
 * Two unique marker objects; keys match only by identity, never by value.
 */
package unnamed;

/**
 * Keys of semantics properties.
 */
public final class SemanticsKeys {
    public static final Object CONTENT_TYPE = new Object();
    public static final Object CONTENT_DATA_TYPE = new Object();

    private SemanticsKeys() {
    }
}
