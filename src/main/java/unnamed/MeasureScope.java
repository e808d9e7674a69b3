/*
 * layout takes the final width and height, the alignment-line map and the placement block.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The scope a MeasurePolicy measures in; layout sizes the layout and takes its placement block.
 */
public interface MeasureScope {
    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement);
}
