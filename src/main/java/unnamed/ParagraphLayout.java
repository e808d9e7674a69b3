package unnamed;

/**
 * The line layout of one paragraph; e gives the end offset of a line.
 */
public interface ParagraphLayout {
    int e(int line);
}
