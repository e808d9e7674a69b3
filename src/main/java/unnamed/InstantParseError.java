/*
 * An IllegalArgumentException subtype that carries only the given message and no cause.
 */
package unnamed;

/**
 * Thrown when a text is not a valid instant.
 */
public final class InstantParseError extends IllegalArgumentException {
    public InstantParseError(String message) {
        super(message);
    }
}
