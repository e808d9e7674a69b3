package unnamed;

/**
 * Stands in for Compose: WindowInsets, as a mask of android.view.WindowInsets.Type kinds. Its edges
 * are read in px in a SubcomposeLayouts measure scope (BrushBorderModifier).
 */
public final class WindowInsets {
    final int types;

    public WindowInsets(int types) {
        this.types = types;
    }

    private android.graphics.Insets insets(SubcomposeMeasureScope scope) {
        // Any other scope reads zero insets, whereas Compose's reads the window's whatever density
        // is passed.
        return scope instanceof SubcomposeLayouts.SubcomposeView.MeasureScope
                ? ((SubcomposeLayouts.SubcomposeView.MeasureScope) scope).insets(types) : android.graphics.Insets.NONE;
    }

    public int getLeft(SubcomposeMeasureScope scope, LayoutDirection layoutDirection) {
        return insets(scope).left;
    }

    public int getTop(SubcomposeMeasureScope scope) {
        return insets(scope).top;
    }

    public int getRight(SubcomposeMeasureScope scope, LayoutDirection layoutDirection) {
        return insets(scope).right;
    }

    public int getBottom(SubcomposeMeasureScope scope) {
        return insets(scope).bottom;
    }
}
