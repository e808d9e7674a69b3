/*
 * Maps offsets and lines onto the paragraphs. requireIndexInRangeInclusiveEnd rejects offsets
 * outside the text, and findParagraphByLineIndex binary-searches the paragraph list by start line.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A text of several paragraphs: lineCount is its line count, paragraphInfoList its paragraphs
 * (ParagraphInfo) in text order.
 */
public final class MultiParagraph {
    public final int lineCount;
    public final ArrayList paragraphInfoList;
    public final int length;

    public MultiParagraph(int lineCount, ArrayList paragraphInfoList, int length) {
        this.lineCount = lineCount;
        this.paragraphInfoList = paragraphInfoList;
        this.length = length;
    }

    /** Checks that offset lies within the text (the end included). */
    public void requireIndexInRangeInclusiveEnd(int offset) {
        // The offset length itself is accepted, so length 10 allows 0 to 10 and rejects 11 and -1.
        if (offset < 0 || offset > this.length) {
            throw new IllegalArgumentException("offset(" + offset + ") is out of bounds [0, " + this.length + ']');
        }
    }

    /**
     * The index of the paragraph (ParagraphInfo, in text order) that holds lineIndex: the last one
     * starting at or before it.
     */
    public static int findParagraphByLineIndex(int lineIndex, ArrayList paragraphInfoList) {
        // The list must be sorted by startLineIndex; an empty list gives high = -1 and returns 0
        // without reading anything.
        int low = 0;
        int high = paragraphInfoList.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (((ParagraphInfo) paragraphInfoList.get(mid)).startLineIndex <= lineIndex) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
