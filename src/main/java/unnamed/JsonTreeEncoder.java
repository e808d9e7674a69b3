/*
 * Single-method contract that stores a JsonLiteral under a string key; the element comes first,
 * then the key.
 */
package unnamed;

/**
 * A JSON tree writer that stores an element under a key (putElement of kotlinx.serialization.json's
 * internal AbstractJsonTreeEncoder).
 */
public interface JsonTreeEncoder {
    void putElement(JsonLiteral element, String key);
}
