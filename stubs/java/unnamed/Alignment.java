package unnamed;

/**
 * Stands in for Compose: WindowInsets (edge sizes in px), under the name BrushBorderModifier gives
 * it. InsetSpec is one.
 */
public interface Alignment {
    int getLeft(LayoutMeasureScope scope, LayoutDirection layoutDirection);

    int getTop(LayoutMeasureScope scope);

    int getRight(LayoutMeasureScope scope, LayoutDirection layoutDirection);

    int getBottom(LayoutMeasureScope scope);
}
