/*
 * Only items[0..size) are live, and size must stay within items.length. Both fields can be
 * replaced.
 */
package unnamed;

/**
 * Items held in an array, of which the first size are in use.
 */
public class StackBuffer {
    public Object[] items;
    public int size;

    public StackBuffer(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }
}
