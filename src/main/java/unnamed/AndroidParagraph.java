/*
 * Immutable wrapper: the constructor stores the layout and nothing can replace it afterwards.
 */
package unnamed;

/**
 * One laid-out paragraph; layout is its line layout.
 */
public final class AndroidParagraph {
    public final ParagraphLayout layout;

    public AndroidParagraph(ParagraphLayout layout) {
        this.layout = layout;
    }
}
