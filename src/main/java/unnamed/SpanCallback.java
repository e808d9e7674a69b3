/*
 * applySpan receives the source text, the emoji's start and end offsets, and its metadata.
 */
package unnamed;

/**
 * Puts a span over each emoji found; getSpannable returns the text with its spans.
 */
public interface SpanCallback {
    Object getSpannable();

    boolean applySpan(CharSequence source, int start, int end, EmojiMetadata metadata);
}
