/*
 * A caller can keep calling poll until it returns null.
 */
package unnamed;

/**
 * Gives the next value, or null when there is none.
 */
public interface Producer {
    Object poll();
}
