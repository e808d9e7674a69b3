/*
 * An unchecked wrapper; its message becomes the cause's toString, as RuntimeException(Throwable)
 * sets it.
 */
package unnamed;

/**
 * Thrown when a startup component cannot be created.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
