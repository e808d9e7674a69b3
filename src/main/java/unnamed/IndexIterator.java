package unnamed;

/**
 * IndexedIterator under the name ReadOnlyList creates it by.
 */
public final class IndexIterator extends IndexedIterator {
    public IndexIterator(Object source, byte kind) {
        super(source, kind);
    }
}
