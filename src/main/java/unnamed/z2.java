package unnamed;

public final class z2 extends gc0
{
    public final int value;

    public z2(final int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof z2 && ((z2)o).value == this.value;
    }

    /**
     * The hash depends only on value, matching equals. For example, value = 3 gives 93.
     */
    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
