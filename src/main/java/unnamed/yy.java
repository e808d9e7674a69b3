package unnamed;

public final class yy
{
    /**
     * Each non-null measurable is measured against the horizontally oriented constraints. A null
     * one is skipped.
     */
    public final void a(final zi0 seeMoreMeasurable, final zi0 collapseMeasurable, final long constraints) {
        final long orientedConstraints = sc0.d(constraints, le0.Horizontal);
        if (seeMoreMeasurable != null) {
            final int width = seeMoreMeasurable.D(gm.g(orientedConstraints));
            final long size = a80.a(width, seeMoreMeasurable.O(width));
            new a80(size);
        }
        if (collapseMeasurable != null) {
            final int width = collapseMeasurable.D(gm.g(orientedConstraints));
            final long size = a80.a(width, collapseMeasurable.O(width));
            new a80(size);
        }
    }
    
    /**
     * Holds no state, so any two instances are equal. hashCode and toString use the fixed values
     * Clip, 0 and 0 to stay consistent with this.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof yy)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int c = hx.c(0, wy.Clip.hashCode() * 31, 31);
        return Integer.hashCode(0) + c;
    }
    
    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + wy.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
