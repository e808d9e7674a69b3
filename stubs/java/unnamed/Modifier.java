package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Compose: Modifier. A modifier is an ordered chain of elements; UiNode turns the
 * chain into the properties of its View (see UiNode.setModifier). The element kinds below are the
 * ones the bodies' modifier functions make.
 */
public class Modifier {
    /** Modifier.Companion: the empty modifier a chain starts from. */
    public static final Companion Companion = new Companion();

    private final List<Modifier> chain;

    protected Modifier() {
        this.chain = null;
    }

    private Modifier(List<Modifier> chain) {
        this.chain = chain;
    }

    /**
     * Chains are flattened into one unmodifiable list here, so a.then(b).then(c) and
     * a.then(b.then(c)) hold the same elements, while Compose nests them in CombinedModifier with
     * the same order.
     */
    public Modifier then(Modifier other) {
        List<Modifier> first = elements();
        List<Modifier> second = other.elements();
        if (second.isEmpty()) {
            return this;
        }
        if (first.isEmpty()) {
            return other;
        }
        ArrayList<Modifier> joined = new ArrayList<>(first);
        joined.addAll(second);
        return new Modifier(Collections.unmodifiableList(joined));
    }

    boolean isEmpty() {
        return false;
    }

    List<Modifier> elements() {
        if (chain != null) {
            return chain;
        }
        return isEmpty() ? Collections.<Modifier>emptyList() : Collections.singletonList(this);
    }

    /** base.then(element), where a null base counts as the empty modifier. */
    static Modifier with(Modifier base, Modifier element) {
        return base == null ? element : base.then(element);
    }

    /** The type of Modifier.Companion, the empty modifier. */
    public static final class Companion extends Modifier {
        private Companion() {
        }

        @Override
        boolean isEmpty() {
            return true;
        }
    }

    /** Padding in dp. */
    static final class Padding extends Modifier {
        /**
         * Elements here keep identity equals, so two Padding(8, 8, 8, 8) are unequal, while
         * Compose's padding element compares by value.
         */
        final float start, top, end, bottom;

        Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** Fixed width and/or height in dp (NaN: not set). */
    static final class Size extends Modifier {
        final float width, height;

        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Maximum width in dp. */
    static final class MaxWidth extends Modifier {
        final float width;

        MaxWidth(float width) {
            this.width = width;
        }
    }

    static final class Alpha extends Modifier {
        final float alpha;

        Alpha(float alpha) {
            this.alpha = alpha;
        }
    }

    static final class Background extends Modifier {
        final long color;
        final Shape shape;

        Background(long color, Shape shape) {
            this.color = color;
            this.shape = shape;
        }
    }

    /** Test tag, set as the View's tag. */
    static final class Tag extends Modifier {
        final String tag;

        Tag(String tag) {
            this.tag = tag;
        }
    }

    /** Vertical scrolling: the node's View is wrapped in a ScrollView. */
    static final class VerticalScroll extends Modifier {
        final ScrollState state;

        VerticalScroll(ScrollState state) {
            this.state = state;
        }
    }

    static final class FocusRequest extends Modifier {
        final ViewState requester;

        FocusRequest(ViewState requester) {
            this.requester = requester;
        }
    }

    static final class Focusable extends Modifier {
        final FocusTarget target;

        Focusable(FocusTarget target) {
            this.target = target;
        }
    }

    /** onKeyEvent: handler gets the key events no View consumed (KeyModifiers). */
    static final class KeyHandler extends Modifier {
        final kotlin.jvm.functions.Function1 handler;

        KeyHandler(kotlin.jvm.functions.Function1 handler) {
            this.handler = handler;
        }
    }

    /** Padding by the window insets of the given kinds. */
    static final class Insets extends Modifier {
        final WindowInsets insets;

        Insets(WindowInsets insets) {
            this.insets = insets;
        }
    }
}
