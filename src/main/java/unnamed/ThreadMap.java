/*
 * A copy-on-write lookup from thread ids to values, kept in two parallel arrays where index i of
 * keys pairs with index i of values. indexOf scans linearly. withEntry copies both arrays one slot
 * longer, so an existing map never changes.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable map from thread ids to values; withEntry returns a copy with one entry added.
 */
public final class ThreadMap {
    public final long[] keys;
    public final Object[] values;

    public ThreadMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /** The index of threadId, or -1 when absent. */
    public int indexOf(long threadId) {
        for (int i = 0; i < this.keys.length; i++) {
            if (this.keys[i] == threadId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The key is not checked first: adding an id twice leaves two entries, and indexOf finds the
     * earlier one.
     */
    public ThreadMap withEntry(long threadId, Object value) {
        int size = this.keys.length;
        long[] keys = Arrays.copyOf(this.keys, size + 1);
        Object[] values = Arrays.copyOf(this.values, size + 1);
        keys[size] = threadId;
        values[size] = value;
        return new ThreadMap(keys, values);
    }
}
