/*
 * A singleton with no state; the private constructor means every use shares INSTANCE.
 */
package unnamed;

/** The resolver result for a key that resolves to nothing (library code). */
public final class EmptyResource implements ResourceHandle {
    public static final EmptyResource INSTANCE = new EmptyResource();

    private EmptyResource() {
    }
}
