/*
 * One MeasurePolicy class whose type byte selects one of six sizing rules. The public constants
 * hold the shared instances for types 0 to 5. Types 0 and 1 measure every child with the incoming
 * constraints and place them through a PlacementBlock. Types 2 to 5 never measure their children
 * and size themselves only from the constraints. All branches report no alignment lines, passing
 * an empty map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.MapsKt;

public final class SizeMeasurePolicy implements MeasurePolicy {
    public final byte type;

    /**
     * The constant names do not decide behaviour; only the type byte passed to the constructor
     * does.
     */
    public static final SizeMeasurePolicy MAX_SIZE = new SizeMeasurePolicy((byte) 0);
    public static final SizeMeasurePolicy SUM_SIZE = new SizeMeasurePolicy((byte) 1);
    public static final SizeMeasurePolicy FIXED_HEIGHT = new SizeMeasurePolicy((byte) 2);
    public static final SizeMeasurePolicy FIXED_WIDTH = new SizeMeasurePolicy((byte) 3);
    /**
     * Shared placement for type 3, so that branch creates no new placement object per measure.
     */
    public static final PlacementLambda ZERO_SIZE_PLACE = new PlacementLambda((byte) 14);
    public static final SizeMeasurePolicy MIN_SIZE = new SizeMeasurePolicy((byte) 4);
    public static final SizeMeasurePolicy WRAP_SIZE = new SizeMeasurePolicy((byte) 5);

    public SizeMeasurePolicy(byte type) {
        this.type = type;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        switch (type) {
            // Type 0 sizes to the largest child on each axis separately. For example, children of
            // 40x10 and 20x30 give 40x30.
            case 0:
                ArrayList placeableList = new ArrayList<>(measurables.size());
                int measurablesCount = measurables.size();
                int maxWidth = 0;
                int maxHeight = 0;
                for (int i = 0; i < measurablesCount; i++) {
                    Measurable measurable = (Measurable) measurables.get(i);
                    Placeable placeable = measurable.measure(constraints);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    placeableList.add(placeable);
                }
                // With no children the size falls back to the minimum constraints rather than 0x0.
                if (measurables.isEmpty()) {
                    maxWidth = Constraints.minWidth(constraints);
                    maxHeight = Constraints.minHeight(constraints);
                }
                return scope.layout(maxWidth, maxHeight, MapsKt.emptyMap(), new PlacementBlock(placeableList, (byte) 0));
            // Type 1 measures every child but ignores their sizes and takes the maximum
            // constraints.
            case 1:
                ArrayList placeableList2 = new ArrayList<>(measurables.size());
                int measurablesCount2 = measurables.size();
                for (int i2 = 0; i2 < measurablesCount2; i2++) {
                    Measurable measurable2 = (Measurable) measurables.get(i2);
                    placeableList2.add(measurable2.measure(constraints));
                }
                int maxWidth2 = Constraints.maxWidth(constraints);
                int maxHeight2 = Constraints.maxHeight(constraints);
                return scope.layout(maxWidth2, maxHeight2, MapsKt.emptyMap(), new PlacementBlock(placeableList2, (byte) 3));
            // Types 2 and 4 take the minimum constraints and differ only in their placement
            // lambda.
            case 2:
                return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                        MapsKt.emptyMap(), new PlacementLambda((byte) 5));
            // Type 3 fills the maximum constraints.
            case 3:
                return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints),
                        MapsKt.emptyMap(), ZERO_SIZE_PLACE);
            case 4:
                return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                        MapsKt.emptyMap(), new PlacementLambda((byte) 18));
            // Any other type uses the maximum on each bounded axis and 0 on an unbounded one. For
            // example, bounded width 100 with unbounded height gives 100x0.
            default:
                boolean isWidthBounded = Constraints.hasBoundedWidth(constraints);
                int maxWidth3 = 0;
                if (isWidthBounded) {
                    maxWidth3 = Constraints.maxWidth(constraints);
                }
                int maxHeight3 = 0;
                if (Constraints.hasBoundedHeight(constraints)) {
                    maxHeight3 = Constraints.maxHeight(constraints);
                }
                return scope.layout(maxWidth3, maxHeight3, MapsKt.emptyMap(), new LayoutLambda((byte) 20));
        }
    }
}
