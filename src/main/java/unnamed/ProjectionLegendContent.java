/*
 * Holds three LegendText values, named current, previous and next, plus a progress string, and
 * gives them value semantics. equals, hashCode and toString all cover the same four fields. Any of
 * the four may be null: equals compares through Intrinsics.areEqual, and hashCode counts a null
 * field as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectionLegendContent
{
    public final LegendText current;
    public final LegendText previous;
    public final LegendText next;
    public final String progress;
    
    public ProjectionLegendContent(final LegendText current, final LegendText previous, final LegendText next, final String progress) {
        this.current = current;
        this.previous = previous;
        this.next = next;
        this.progress = progress;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProjectionLegendContent)) {
            return false;
        }
        final ProjectionLegendContent projectionLegendContent = (ProjectionLegendContent)o;
        // Fields are compared in declaration order, and comparison stops at the first difference.
        // Two nulls in the same field count as equal.
        return Intrinsics.areEqual(this.current, projectionLegendContent.current) && Intrinsics.areEqual(this.previous, projectionLegendContent.previous) && Intrinsics.areEqual(this.next, projectionLegendContent.next) && Intrinsics.areEqual(this.progress, projectionLegendContent.progress);
    }
    
    @Override
    public final int hashCode() {
        final int currentHash = (current == null) ? 0 : current.hashCode();
        final int previousHash = (previous == null) ? 0 : previous.hashCode();
        final int nextHash = (next == null) ? 0 : next.hashCode();
        // Folds the four fields with multiplier 31, counting null as 0. For example, if only
        // progress is set, the result is ((0*31+0)*31+0)*31 + progress.hashCode(), which is just
        // progress.hashCode().
        return ((currentHash * 31 + previousHash) * 31 + nextHash) * 31 + ((progress == null) ? 0 : progress.hashCode());
    }
    
    @Override
    public final String toString() {
        return "ProjectionLegendContent(current=" + this.current + ", previous=" + this.previous + ", next=" + this.next + ", progress=" + this.progress + ")";
    }
}
