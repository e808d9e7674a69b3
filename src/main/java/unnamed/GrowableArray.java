/*
 * Holds an object array allocated at the given capacity and an int size that starts at zero.
 */
package unnamed;

/**
 * An array that starts with the given capacity (LocaleCache kind 15).
 */
public final class GrowableArray {
    public Object[] content;
    public int size;

    public GrowableArray(int capacity) {
        this.content = new Object[capacity];
    }
}
