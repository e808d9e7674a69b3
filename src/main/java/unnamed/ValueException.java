/*
 * A checked exception that carries only its message, handed straight to Exception.
 */
package unnamed;

/**
 * Carries the trace captured where a checked value was made.
 */
public final class ValueException extends Exception {
    public ValueException(String message) {
        super(message);
    }
}
