/*
 * Offsets convert as text offset = startIndex + local offset, and lines as local line = global
 * line - startLineIndex, which is how getLineEdgeIndex uses these fields.
 */
package unnamed;

/**
 * Where a paragraph sits in a multi-paragraph text: paragraph the paragraph, startIndex its start
 * offset, startLineIndex its first line index.
 */
public final class ParagraphInfo {
    public final AndroidParagraph paragraph;
    public final int startIndex;
    public final int startLineIndex;

    public ParagraphInfo(AndroidParagraph paragraph, int startIndex, int startLineIndex) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.startLineIndex = startLineIndex;
    }
}
