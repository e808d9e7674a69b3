/*
 * Lets a handler check whether a pointer change was consumed, and mark it consumed.
 */
package unnamed;

/**
 * One pointer change of a pointer event.
 */
public interface PointerSample {
    boolean isConsumed();

    void consume();
}
