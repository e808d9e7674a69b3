package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Stands in for Compose: SubcomposeMeasureScope, the receiver of a SubcomposeLayout measure
 * lambda (BrushBorderModifier); SubcomposeLayouts runs it.
 */
public interface SubcomposeMeasureScope {
    int roundToPx(float dp);

    LayoutDirection getLayoutDirection();

    /**
     * Takes no slotId, unlike Compose's subcompose.
     */
    List subcompose(ComposableLambda content);

    Object layout(int width, int height, Map alignmentLines, PlacementLambda placement);
}
