package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Stands in for Compose: a layout node, kept as a plain Android View. A Column/Row policy makes it
 * a vertical/horizontal LinearLayout (spacing as a divider gap, alignment as gravity), a Box policy
 * a FrameLayout; widgets put their own View in. The modifier chain becomes the View's padding,
 * layout size, weight, alpha, background, tag and focus; verticalScroll wraps it in a ScrollView.
 * Children are re-emitted on every pass and the ViewGroup is brought in line at finish().
 */
final class UiNode {
    final Context context;
    View content;
    ScrollView scroll;
    Object policy;
    private final ArrayList<UiNode> children = new ArrayList<>();
    /** What a widget put in as this node's View (to make it anew when another widget takes the place). */
    String kind;
    private boolean padded;
    private boolean alphaSet;
    private boolean backgroundSet;
    private boolean tagSet;

    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    float weight;
    boolean weightFill;

    UiNode(Context context) {
        this.context = context;
    }

    /** A vertical or horizontal LinearLayout that can also cap its width (widthIn). */
    static final class NodeLayout extends LinearLayout {
        int maxWidth = -1;

        NodeLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxWidth >= 0) {
                int size = MeasureSpec.getSize(widthMeasureSpec);
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                if (mode == MeasureSpec.UNSPECIFIED || size > maxWidth) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    int px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static int argb(long color) {
        return (int) color;
    }

    View outer() {
        return scroll != null ? scroll : content;
    }

    /** Puts view in as this node's own View (widgets), keeping a ScrollView wrapper if any. */
    void setView(View view) {
        if (content == view) {
            return;
        }
        if (scroll != null && content != null) {
            scroll.removeView(content);
            scroll.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content = view;
    }

    void setPolicy(Object policy) {
        this.policy = policy;
        if (policy instanceof ColumnMeasurePolicy || policy instanceof RowMeasurePolicy) {
            boolean column = policy instanceof ColumnMeasurePolicy;
            float spacing = column ? ((ColumnMeasurePolicy) policy).spacing : ((RowMeasurePolicy) policy).spacing;
            int gravity = column ? ((ColumnMeasurePolicy) policy).gravity : ((RowMeasurePolicy) policy).gravity;
            if (!(content instanceof NodeLayout)) {
                setView(new NodeLayout(context));
            }
            NodeLayout layout = (NodeLayout) content;
            layout.setOrientation(column ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            layout.setGravity(gravity);
            if (spacing > 0) {
                GradientDrawable gap = new GradientDrawable();
                gap.setSize(px(spacing), px(spacing));
                gap.setColor(Color.TRANSPARENT);
                layout.setDividerDrawable(gap);
                layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            } else {
                layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            }
        } else if (policy instanceof BoxMeasurePolicy) {
            if (!(content instanceof FrameLayout) || content instanceof ScrollView) {
                setView(new FrameLayout(context));
            }
        }
    }

    void setModifier(Modifier modifier) {
        ScrollState scrollState = null;
        for (Modifier element : modifier.elements()) {
            if (element instanceof Modifier.VerticalScroll) {
                scrollState = ((Modifier.VerticalScroll) element).state;
                break;
            }
        }
        if (scrollState != null) {
            if (scroll == null) {
                scroll = new ScrollView(context);
            }
            if (content.getParent() != scroll) {
                detach(content);
                scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            scrollState.attach(scroll);
        } else if (scroll != null) {
            scroll.removeView(content);
            detach(scroll);
            scroll = null;
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        weight = 0;
        weightFill = false;
        if (content instanceof NodeLayout) {
            ((NodeLayout) content).maxWidth = -1;
        }
        for (View view : new View[]{content, scroll}) {
            if (view != null) {
                if (alphaSet) {
                    view.setAlpha(1.0F);
                }
                if (backgroundSet) {
                    view.setBackground(null);
                }
                if (tagSet) {
                    view.setTag(null);
                }
            }
        }
        alphaSet = false;
        backgroundSet = false;
        tagSet = false;
        KeyModifiers.HANDLERS.remove(content);
        if (scroll != null) {
            KeyModifiers.HANDLERS.remove(scroll);
        }
        int[] outerPad = new int[4];
        int[] innerPad = new int[4];
        boolean anyPad = false;
        View target = outer();
        WindowInsets insets = null;
        for (Modifier element : modifier.elements()) {
            boolean outside = target == outer();
            if (element instanceof Modifier.VerticalScroll) {
                target = content;
            } else if (element instanceof Modifier.Padding) {
                Modifier.Padding p = (Modifier.Padding) element;
                // Padding is summed onto the view wherever it sits in the chain, so a background
                // or size given after it still spans the padded area, unlike Compose, where later
                // elements sit inside the padding.
                int[] pad = target == content ? innerPad : outerPad;
                pad[0] += px(p.start);
                pad[1] += px(p.top);
                pad[2] += px(p.end);
                pad[3] += px(p.bottom);
                anyPad = true;
            } else if (element instanceof Modifier.Size) {
                Modifier.Size s = (Modifier.Size) element;
                // A later size replaces an earlier one, and sizes after verticalScroll are
                // dropped, whereas in Compose the outermost size wins and later ones size the
                // scrolled content.
                if (outside && !Float.isNaN(s.width)) {
                    width = px(s.width);
                }
                if (outside && !Float.isNaN(s.height)) {
                    height = px(s.height);
                }
            } else if (element instanceof FillModifier) {
                FillModifier f = (FillModifier) element;
                // A fill replaces any size given before it, whereas Compose keeps that earlier
                // size.
                if (outside && f.width) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (outside && f.height) {
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else if (element instanceof LayoutWeightElement) {
                weight = ((LayoutWeightElement) element).weight;
                weightFill = ((LayoutWeightElement) element).fill;
            } else if (element instanceof Modifier.MaxWidth) {
                // widthIn takes effect only on a Row or Column node, and on a Box or widget it is
                // ignored, unlike Compose.
                if (content instanceof NodeLayout) {
                    ((NodeLayout) content).maxWidth = px(((Modifier.MaxWidth) element).width);
                }
            } else if (element instanceof Modifier.Alpha) {
                target.setAlpha(target.getAlpha() * ((Modifier.Alpha) element).alpha);
                alphaSet = true;
            } else if (element instanceof Modifier.Background) {
                Modifier.Background b = (Modifier.Background) element;
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(argb(b.color));
                if (b.shape != null) {
                    drawable.setCornerRadius(px(b.shape.cornerRadius));
                }
                target.setBackground(drawable);
                backgroundSet = true;
            } else if (element instanceof Modifier.Tag) {
                target.setTag(((Modifier.Tag) element).tag);
                tagSet = true;
            } else if (element instanceof Modifier.FocusRequest) {
                ((Modifier.FocusRequest) element).requester.view = target;
            } else if (element instanceof Modifier.Focusable) {
                // Compose's focus does not depend on touch mode.
                target.setFocusable(true);
                target.setFocusableInTouchMode(true);
                ((Modifier.Focusable) element).target.view = target;
            } else if (element instanceof Modifier.KeyHandler) {
                KeyModifiers.HANDLERS.put(target, ((Modifier.KeyHandler) element).handler);
            } else if (element instanceof Modifier.Insets) {
                insets = ((Modifier.Insets) element).insets;
            }
        }
        if (anyPad || padded) {
            if (scroll != null) {
                scroll.setPaddingRelative(outerPad[0], outerPad[1], outerPad[2], outerPad[3]);
                content.setPaddingRelative(innerPad[0], innerPad[1], innerPad[2], innerPad[3]);
            } else {
                content.setPaddingRelative(outerPad[0] + innerPad[0], outerPad[1] + innerPad[1], outerPad[2] + innerPad[2], outerPad[3] + innerPad[3]);
            }
            padded = anyPad;
        }
        View insetView = outer();
        if (insets != null) {
            final int types = insets.types;
            final int[] base = {insetView.getPaddingLeft(), insetView.getPaddingTop(), insetView.getPaddingRight(), insetView.getPaddingBottom()};
            insetView.setOnApplyWindowInsetsListener((v, windowInsets) -> {
                android.graphics.Insets i = windowInsets.getInsets(types);
                // The insets are returned unconsumed, so a descendant with its own insets modifier
                // pads again, whereas Compose's windowInsetsPadding consumes what it applies.
                v.setPadding(base[0] + i.left, base[1] + i.top, base[2] + i.right, base[3] + i.bottom);
                return windowInsets;
            });
            insetView.requestApplyInsets();
        } else {
            insetView.setOnApplyWindowInsetsListener(null);
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    void begin() {
        children.clear();
    }

    void emit(UiNode child) {
        children.add(child);
    }

    /** Brings the ViewGroup's children in line with the nodes emitted in this pass. */
    void finish() {
        if (!(content instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) content;
        for (int i = 0; i < children.size(); i++) {
            UiNode child = children.get(i);
            View view = child.outer();
            ViewGroup.LayoutParams params = paramsFor(child);
            if (i < group.getChildCount() && group.getChildAt(i) == view) {
                view.setLayoutParams(params);
                continue;
            }
            detach(view);
            group.addView(view, i, params);
        }
        while (group.getChildCount() > children.size()) {
            group.removeViewAt(group.getChildCount() - 1);
        }
    }

    private ViewGroup.LayoutParams paramsFor(UiNode child) {
        if (content instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(child.width, child.height);
            if (child.weight > 0) {
                params.weight = child.weight;
                boolean horizontal = ((LinearLayout) content).getOrientation() == LinearLayout.HORIZONTAL;
                // With fill off, the child keeps WRAP_CONTENT plus its weight, so LinearLayout
                // still grows it by its share of spare space, whereas in Compose it stays at its
                // own size up to that share.
                int size = child.weightFill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                if (horizontal) {
                    params.width = size;
                } else {
                    params.height = size;
                }
            }
            return params;
        }
        int gravity = policy instanceof BoxMeasurePolicy ? ((BoxMeasurePolicy) policy).childGravity : Gravity.TOP | Gravity.START;
        return new FrameLayout.LayoutParams(child.width, child.height, gravity);
    }
}
