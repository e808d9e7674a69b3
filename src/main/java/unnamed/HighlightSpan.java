/*
 * Keeps the emoji metadata the span was created for in a final field.
 */
package unnamed;

/**
 * The span put over one emoji, with its metadata.
 */
public final class HighlightSpan {
    public final EmojiMetadata metadata;

    public HighlightSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }
}
