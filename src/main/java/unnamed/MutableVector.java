/*
 * Appends, removes by index and clears, always leaving the slots past size null.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable array whose first size slots of content are in use.
 */
public final class MutableVector {
    public Object[] content;
    public int size;

    public MutableVector(Object[] content) {
        this.content = content;
    }

    public void add(Object value) {
        if (this.size == this.content.length) {
            // Doubles the capacity with a floor of 16, so a full array of 16 grows to 32 and a
            // zero-length one to 16.
            this.content = Arrays.copyOf(this.content, Math.max(16, this.size * 2));
        }
        this.content[this.size++] = value;
    }

    public Object removeAt(int index) {
        Object removed = this.content[index];
        // Shifts the tail left by one and nulls the freed last slot; index must be below size.
        System.arraycopy(this.content, index + 1, this.content, index, this.size - index - 1);
        this.content[--this.size] = null;
        return removed;
    }

    public void clear() {
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
    }
}
