package unnamed;

/**
 * Where a paragraph sits in a multi-paragraph text: a the paragraph, b its first line index, d its
 * start offset.
 */
public final class vr0 {
    public final z5 a;
    public final int b;
    public final int d;

    public vr0(z5 paragraph, int startLine, int startIndex) {
        this.a = paragraph;
        this.b = startLine;
        this.d = startIndex;
    }
}
