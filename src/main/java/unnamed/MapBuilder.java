/*
 * Collects entries in insertion order. put writes to a LinkedHashMap and copies its size into the
 * public size field. Once isReadOnly is true every put throws UnsupportedOperationException, and
 * EMPTY is a shared zero-capacity instance that is locked from the start.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A map that is filled by put and then made read-only for good (kotlin's MapBuilder, which buildMap
 * uses; it is internal to the standard library). checkIsMutable() fails once the map is read-only,
 * so it guards each change; whoever locks the map calls it first.
 */
public final class MapBuilder {
    public static final MapBuilder EMPTY;

    private final LinkedHashMap entries;
    public int size;
    public boolean isReadOnly;

    static {
        MapBuilder empty = new MapBuilder(0);
        empty.isReadOnly = true;
        EMPTY = empty;
    }

    public MapBuilder(int initialCapacity) {
        this.entries = new LinkedHashMap(initialCapacity);
    }

    public final Object put(Object key, Object value) {
        checkIsMutable();
        Object previous = this.entries.put(key, value);
        // Replacing an existing key leaves size unchanged, so putting "a" twice gives size 1.
        this.size = this.entries.size();
        return previous;
    }

    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
