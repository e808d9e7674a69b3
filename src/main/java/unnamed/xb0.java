package unnamed;

/**
 * A JSON tree writer that stores an element under a key.
 */
public interface xb0 {
    void K(lb0 element, String key);
}
