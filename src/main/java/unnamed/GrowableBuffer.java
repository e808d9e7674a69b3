/*
 * Holds an object array allocated at the given capacity and an int size that starts at zero.
 */
package unnamed;

/**
 * A buffer that starts with the given capacity (VariantHolder type 20).
 */
public final class GrowableBuffer {
    public Object[] content;
    public int size;

    public GrowableBuffer(int capacity) {
        this.content = new Object[capacity];
    }
}
