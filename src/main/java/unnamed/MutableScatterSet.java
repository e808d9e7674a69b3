/*
 * Only clear is abstract; the two arrays are public fields with no accessors.
 */
package unnamed;

/**
 * A scatter set (library code): elements the element slots, metadata the metadata words (one byte
 * per slot, below 128 when occupied); clear() empties it.
 */
public abstract class MutableScatterSet {
    public Object[] elements;
    public long[] metadata;

    public abstract void clear();
}
