/*
 * A ListIterator over a ReadOnlyList that can start at any index and step both ways; the source
 * list, the position field and forward stepping come from IndexedIterator. Every mutation method
 * throws UnsupportedOperationException, so the list is never changed through this iterator.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over a ReadOnlyList, starting before the element at index.
 */
public final class IndexListIterator extends IndexedIterator implements ListIterator {
    public IndexListIterator(ReadOnlyList list, int index) {
        super(list, (byte) 0);
        // An index equal to size is allowed and puts the iterator after the last element: for size
        // 3, indexes 0 to 3 are accepted and 4 throws.
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        this.position = index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The position drops before the read, so from position 2 previous returns element 1 and
        // leaves position 1, which nextIndex then reports.
        this.position--;
        return ((ReadOnlyList) this.source).get(this.position);
    }

    @Override
    public final int previousIndex() {
        // At position 0 this gives -1, the value ListIterator requires at the start of the list.
        return this.position - 1;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
