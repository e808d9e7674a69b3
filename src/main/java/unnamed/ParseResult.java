package unnamed;

/**
 * The result of parsing an instant.
 */
public interface ParseResult {
}
