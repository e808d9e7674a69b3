package unnamed;

/**
 * The result of laying out a text: b is the paragraphs; the methods answer line queries.
 */
public abstract class mj1 {
    public final wk0 b;

    protected mj1(wk0 paragraphs) {
        this.b = paragraphs;
    }

    /** The line that holds offset. */
    public abstract int b(int offset);

    /** The line at vertical position y. */
    public abstract int c(float y);

    /** The line end used for offset. */
    public abstract int d(int offset);

    /** The top of line. */
    public abstract float e(int line);

    /** The direction of line's paragraph. */
    public abstract j51 f(int line);
}
