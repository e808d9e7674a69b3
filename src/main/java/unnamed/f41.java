package unnamed;

/**
 * A float rectangle: a left, b top, c right, d bottom.
 */
public final class f41 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public f41(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
