/*
 * Per-paragraph line contract; getLineEdgeIndex passes it a paragraph-local line index.
 */
package unnamed;

/**
 * The line layout of one paragraph; getLineEnd gives the end offset of a line.
 */
public interface ParagraphLayout {
    int getLineEnd(int line);
}
