/*
 * Presents a window of another ReadOnlyList without copying it. get adds fromIndex and reads the
 * underlying list, so later changes there show through. Only the size is stored; the end index is
 * implied by it.
 */
package unnamed;

/**
 * The elements fromIndex (inclusive) to toIndex (exclusive) of a ReadOnlyList, read through to it.
 */
public final class SubListView extends ReadOnlyList {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int size;

    public SubListView(ReadOnlyList list, int fromIndex, int toIndex) {
        // Bounds are checked once, against the list's size at construction: fromIndex 2 with
        // toIndex 5 on a list of size 4 throws IndexOutOfBoundsException.
        if (fromIndex < 0 || toIndex > list.size()) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        // An empty window, where fromIndex equals toIndex, is allowed; a reversed one throws
        // IllegalArgumentException.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.list = list;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        // Index 0 maps to fromIndex, so with fromIndex 2, get(1) reads list.get(3).
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public final int count() {
        return this.size;
    }
}
