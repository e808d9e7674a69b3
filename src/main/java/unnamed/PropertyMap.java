/*
 * Wraps a public HashMap. contains checks only whether the key is present, so a key mapped to null
 * still counts.
 */
package unnamed;

import java.util.HashMap;

/**
 * Semantics properties by key.
 */
public final class PropertyMap {
    public final HashMap<Object, Object> values = new HashMap<>();

    public boolean contains(Object key) {
        return this.values.containsKey(key);
    }
}
