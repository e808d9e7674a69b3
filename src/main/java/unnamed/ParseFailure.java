/*
 * The failing kind of ParseResult; throwParseError is declared to return a ParseResult even though
 * it throws.
 */
package unnamed;

/**
 * A failed parse: throwParseError throws the error it describes.
 */
public interface ParseFailure extends ParseResult {
    ParseResult throwParseError();
}
