package unnamed;

/**
 * Stands in for Compose: WindowInsets (edge sizes in px), under the name BrushBorderModifier gives
 * it. Nothing in the tree makes one yet.
 */
public interface Alignment {
    int getLeft(LayoutMeasureScope scope, LayoutDirection layoutDirection);

    int getTop(LayoutMeasureScope scope);

    int getRight(LayoutMeasureScope scope, LayoutDirection layoutDirection);

    int getBottom(LayoutMeasureScope scope);
}
