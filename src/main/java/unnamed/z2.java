package unnamed;

public final class z2 extends gc0
{
    public final int b;

    public z2(final int value) {
        this.b = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof z2 && ((z2)o).b == this.b;
    }

    /**
     * The hash depends only on b, matching equals. For example, b = 3 gives 93.
     */
    @Override
    public final int hashCode() {
        return this.b * 31;
    }
}
