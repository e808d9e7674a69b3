/*
 * Compares each candidate span of the scanned text with the stored text and lets the scan go on
 * unless the two are equal.
 */
package unnamed;

/**
 * A MatchCallback for one fixed text: the scan stops at a match that covers exactly that text.
 * result is the callback itself.
 */
public final class TextMatchCallback implements MatchCallback {
    public final String text;
    public final byte kind;

    public TextMatchCallback(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public boolean handle(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        // Returning false stops the scan. contentEquals compares characters, so any CharSequence
        // with the same characters matches, and metadata is never consulted.
        return !this.text.contentEquals(sequence.subSequence(start, end));
    }

    @Override
    public Object result() {
        // The caller gets back the callback itself, text included.
        return this;
    }
}
