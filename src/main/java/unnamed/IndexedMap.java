/*
 * Abstract positional map: subclasses implement reading a key or value, removing an entry and
 * replacing a value at an index, and size is a public mutable field.
 */
package unnamed;

/**
 * A map whose entries are read and changed by position, 0 to size - 1.
 */
public abstract class IndexedMap {
    public int size;

    public abstract Object keyAt(int index);

    public abstract Object valueAt(int index);

    public abstract Object removeAt(int index);

    public abstract Object setValueAt(int index, Object value);
}
