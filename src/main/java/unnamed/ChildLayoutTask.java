/*
 * Places the children from startIndex up to, but not including, endIndex into a LayoutScope. Each
 * child's main-axis position comes from positions, and its cross-axis position comes from the
 * policy's alignment strategy plus an optional per-line offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildLayoutTask implements Function1 {
    public final int[] offsets;
    public final int offsetIndex;
    public final int startIndex;
    public final int endIndex;
    public final LayoutChild[] children;
    public final LinearLayoutPolicy policy;
    public final int crossAxisSize;
    public final int[] positions;

    public ChildLayoutTask(int[] offsets, int offsetIndex, int startIndex, int endIndex, LayoutChild[] children, LinearLayoutPolicy policy, int crossAxisSize, LayoutOptions options, int[] positions) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.children = children;

        this.policy = policy;

        this.crossAxisSize = crossAxisSize;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutScope scope = (LayoutScope) arg;

        int[] offsets = this.offsets;
        // A null offsets array means no extra cross shift; otherwise offsetIndex picks this
        // slice's entry.
        int crossOffset = offsets != null ? offsets[this.offsetIndex] : 0;

        int index;
        int start = index = this.startIndex;
        for (; index < this.endIndex; index++) {
            LayoutChild child = this.children[index];
            child.prepare();
            CrossAxisAlignment alignment = this.policy.alignment;
            int size = child.getSize();
            int crossPosition = alignment.strategy.align(size, this.crossAxisSize) + crossOffset;
            // positions is indexed from the slice start, so it needs endIndex - startIndex
            // entries; e.g. startIndex 3 places children[3] at positions[0].
            LayoutScope.placeChild(scope, child, this.positions[index - start], crossPosition);
        }

        return Unit.INSTANCE;
    }
}
