package unnamed;

/**
 * Stands in for Compose: WindowInsets, as a mask of android.view.WindowInsets.Type kinds. It is the
 * Alignment BrushBorderModifier reads its edges from (px, in a SubcomposeLayouts measure scope).
 */
public final class InsetSpec implements Alignment {
    final int types;

    public InsetSpec(int types) {
        this.types = types;
    }

    private android.graphics.Insets insets(LayoutMeasureScope scope) {
        return scope instanceof SubcomposeLayouts.SubcomposeView.MeasureScope
                ? ((SubcomposeLayouts.SubcomposeView.MeasureScope) scope).insets(types) : android.graphics.Insets.NONE;
    }

    @Override
    public int getLeft(LayoutMeasureScope scope, LayoutDirection layoutDirection) {
        return insets(scope).left;
    }

    @Override
    public int getTop(LayoutMeasureScope scope) {
        return insets(scope).top;
    }

    @Override
    public int getRight(LayoutMeasureScope scope, LayoutDirection layoutDirection) {
        return insets(scope).right;
    }

    @Override
    public int getBottom(LayoutMeasureScope scope) {
        return insets(scope).bottom;
    }
}
