package unnamed;

import java.util.LinkedHashMap;

/**
 * A map that is filled by put and then locked for good. seal() fails once the map is locked, so
 * it guards each change; whoever locks the map calls it first.
 */
public final class ConverterMap {
    public static final ConverterMap EMPTY;

    private final LinkedHashMap entries;
    public int size;
    public boolean locked;

    static {
        ConverterMap empty = new ConverterMap(0);
        empty.locked = true;
        EMPTY = empty;
    }

    public ConverterMap(int initialCapacity) {
        this.entries = new LinkedHashMap(initialCapacity);
    }

    public final Object put(Object key, Object value) {
        seal();
        Object previous = this.entries.put(key, value);
        this.size = this.entries.size();
        return previous;
    }

    public final void seal() {
        if (this.locked) {
            throw new UnsupportedOperationException();
        }
    }
}
