/*
 * Wraps the laid-out paragraphs and leaves every line query to subclasses. Offsets map to lines,
 * lines to their start offsets and tops, vertical positions to lines, and offsets to the direction
 * of their paragraph. multiParagraph is final, so every query on one result sees the same
 * paragraphs.
 */
package unnamed;

/**
 * The result of laying out a text: multiParagraph is the paragraphs; the methods answer line
 * queries.
 */
public abstract class TextLayoutResult {
    public final MultiParagraph multiParagraph;

    protected TextLayoutResult(MultiParagraph multiParagraph) {
        this.multiParagraph = multiParagraph;
    }

    /** The line that holds offset. */
    public abstract int getLineForOffset(int offset);

    /** The line at vertical position y. */
    public abstract int getLineForVerticalPosition(float y);

    /** The start offset of a line. */
    public abstract int getLineStart(int lineIndex);

    /** The top of line. */
    public abstract float getLineTop(int line);

    /** The direction of the paragraph that holds offset. */
    public abstract ResolvedTextDirection getParagraphDirection(int offset);
}
