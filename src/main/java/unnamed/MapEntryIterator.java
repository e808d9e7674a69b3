/*
 * Walks an IndexedMap by position, and the iterator is also the Map.Entry it hands out. next()
 * advances index and returns this, so getKey, getValue and setValue read or write whatever slot
 * index points at through keyAt, valueAt and setValueAt. valid is set by next() and cleared by
 * remove(). While it is false the entry methods throw IllegalArgumentException and remove() throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public boolean valid;
    public final IndexedMap map;
    public int lastIndex;
    public int index;

    public MapEntryIterator(IndexedMap map) {
        this.map = map;
        // The upper bound is fixed from size − 1 at construction, and only remove() lowers it. For
        // example, size 3 yields indices 0, 1 and 2, and an empty map gives −1, so there are no
        // elements.
        this.lastIndex = map.size - 1;
        // Starts before the first slot, so the first next() moves to 0.
        this.index = -1;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (!this.valid) {
            Intrinsics.throwIllegalArgument("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Intrinsics.areEqual(entry.getKey(), this.map.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), this.map.valueAt(this.index))) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final Object getKey() {
        if (this.valid) {
            return this.map.keyAt(this.index);
        }
        Intrinsics.throwIllegalArgument("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override 
    public final Object getValue() {
        if (this.valid) {
            return this.map.valueAt(this.index);
        }
        Intrinsics.throwIllegalArgument("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override 
    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override 
    public final int hashCode() {
        int valueHash = 0;
        if (!this.valid) {
            Intrinsics.throwIllegalArgument("This container does not support retaining Map.Entry objects");
            return 0;
        }
        Object key = this.map.keyAt(this.index);
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = this.map.valueAt(this.index);
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counting as
        // 0.
        return keyHash ^ valueHash;
    }

    @Override 
    public final Object next() {
        if (hasNext()) {
            this.index++;
            // Makes the current slot readable. remove() clears this flag so the same slot can't be
            // removed twice.
            this.valid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override 
    public final void remove() {
        if (!this.valid) {
            throw new IllegalStateException();
        }
        this.map.removeAt(this.index);
        // Stepping back makes the following next() visit the same index again, and lastIndex
        // shrinks by one to match the smaller map.
        this.index--;
        this.lastIndex--;
        this.valid = false;
    }

    @Override 
    public final Object setValue(Object value) {
        if (this.valid) {
            return this.map.setValueAt(this.index, value);
        }
        Intrinsics.throwIllegalArgument("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override 
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
