/*
 * A stateless overflow description for flow layouts: equality, hashing and toString all treat it
 * as the Clip type with zero line and cross-axis limits. setOverflowMeasurables asks the optional
 * see-more and collapse items for their intrinsic sizes.
 */
package unnamed;

public final class FlowLayoutOverflowState
{
    /**
     * Each non-null measurable is measured against the horizontally oriented constraints. A null
     * one is skipped.
     */
    public final void setOverflowMeasurables(final IntrinsicMeasurable seeMoreMeasurable, final IntrinsicMeasurable collapseMeasurable, final long constraints) {
        // The constraints are oriented so that width is the main axis for both queries below.
        final long orientedConstraints = ComposeHelpers.orientedConstraints(constraints, AxisOrientation.Horizontal);
        if (seeMoreMeasurable != null) {
            // The width is the minimum intrinsic width at the oriented maximum height, and the
            // height is then asked at that width; for example, a width of 48 leads to
            // minIntrinsicHeight(48).
            final int width = seeMoreMeasurable.minIntrinsicWidth(Constraints.maxHeight(orientedConstraints));
            IntIntPair.pack(width, seeMoreMeasurable.minIntrinsicHeight(width));
        }
        if (collapseMeasurable != null) {
            final int width = collapseMeasurable.minIntrinsicWidth(Constraints.maxHeight(orientedConstraints));
            IntIntPair.pack(width, collapseMeasurable.minIntrinsicHeight(width));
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
        if (!(o instanceof FlowLayoutOverflowState)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Matches a data-class hash of (Clip, 0, 0), computed as (clip hash × 31 + 0) × 31 + 0, so
        // every instance hashes the same.
        final int hash = (OverflowType.Clip.hashCode() * 31 + Integer.hashCode(0)) * 31;
        return Integer.hashCode(0) + hash;
    }
    
    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + OverflowType.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
