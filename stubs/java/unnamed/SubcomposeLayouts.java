package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose: SubcomposeLayout. Its node is a ViewGroup that runs the measure policy
 * (scope, Constraints) when it is measured; the policy's subcompose composes the content into one
 * child (a ComposeHostView of its own), measures it through the returned Measurable, and the
 * placement block given to layout places it when the ViewGroup is laid out.
 */
public final class SubcomposeLayouts {
    private SubcomposeLayouts() {
    }

    public static void subcomposeLayout(Modifier modifier, Function2 measurePolicy, Composer composer, int changed, int defaults) {
        SubcomposeView view = (SubcomposeView) composer.leafView("subcompose", modifier, SubcomposeView::new);
        view.policy = measurePolicy;
        view.requestLayout();
    }

    /** The node's View; it is also the measure scope (px per dp from the display, insets of the window). */
    static final class SubcomposeView extends ViewGroup {
        Function2 policy;
        private ComposeHostView child;
        private PlacementLambda placement;
        private boolean childMeasured;
        private int childX;
        private int childY;
        private final MeasureScope scope = new MeasureScope();

        SubcomposeView(Context context) {
            super(context);
        }

        final class MeasureScope implements SubcomposeMeasureScope {
            private int width;
            private int height;

            @Override
            public int roundToPx(float dp) {
                return Math.round(dp * getResources().getDisplayMetrics().density);
            }

            @Override
            public LayoutDirection getLayoutDirection() {
                return SubcomposeView.this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
            }

            @Override
            public List subcompose(ComposableLambda content) {
                // Every call reuses the one child and returns one Measurable, whereas Compose
                // keeps a separate slot for each slotId.
                if (child == null) {
                    child = new ComposeHostView(getContext());
                    child.setFocusable(false);
                    addViewInLayout(child, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
                }
                child.setContent(new ComposableLambda(0, true, content));
                Measurable measurable = constraints -> {
                    // The child is measured at exactly the maximum size and the minimums are
                    // ignored, whereas Compose lets the child pick any size within the
                    // constraints.
                    child.measure(MeasureSpec.makeMeasureSpec(Constraints.maxWidth(constraints), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Constraints.maxHeight(constraints), MeasureSpec.EXACTLY));
                    childMeasured = true;
                    Placeable placeable = new Placeable() {
                        @Override
                        public void place(int x, int y) {
                            childX = x;
                            childY = y;
                        }
                    };
                    placeable.width = child.getMeasuredWidth();
                    placeable.height = child.getMeasuredHeight();
                    return placeable;
                };
                return Collections.singletonList(measurable);
            }

            @Override
            public Object layout(int width, int height, Map alignmentLines, PlacementLambda placement) {
                this.width = width;
                this.height = height;
                SubcomposeView.this.placement = placement;
                return this;
            }

            /** The window insets of the given WindowInsets.Type kinds, in px (unnamed.WindowInsets reads them). */
            android.graphics.Insets insets(int types) {
                WindowInsets insets = getRootWindowInsets();
                return insets != null ? insets.getInsets(types) : android.graphics.Insets.NONE;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            childMeasured = false;
            placement = null;
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (policy != null) {
                policy.invoke(scope, new Constraints(Constraints.create(0, width, 0, height)));
                width = scope.width;
                height = scope.height;
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (child == null) {
                return;
            }
            childX = 0;
            childY = 0;
            if (placement != null) {
                placement.invoke(null);
            }
            // A child that is measured but never placed is still laid out at (0, 0), whereas
            // Compose shows no unplaced child.
            if (childMeasured) {
                child.layout(childX, childY, childX + child.getMeasuredWidth(), childY + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
