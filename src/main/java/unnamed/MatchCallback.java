/*
 * The scanner calls handle once per match with its bounds and metadata, and the callback collects
 * whatever result() later returns.
 */
package unnamed;

/**
 * Receives each emoji match found by LocaleCache.findEmojiMatches; handle returns false to stop
 * the scan, and result is what findEmojiMatches returns.
 */
public interface MatchCallback {
    boolean handle(CharSequence sequence, int start, int end, EmojiMetadata metadata);

    Object result();
}
