package unnamed;

/**
 * One laid-out paragraph; d is its line layout.
 */
public final class z5 {
    public final ParagraphLayout d;

    public z5(ParagraphLayout layout) {
        this.d = layout;
    }
}
