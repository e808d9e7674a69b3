/*
 * Builds dialog pieces as Android views. Text goes through TextViews with a chosen style and
 * palette colour. Buttons are styled for remote-control focus, with a light fill and dark text
 * when focused. The step indicator is a single line of circle characters.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** The dialog building blocks: a text line, a button and a step indicator. */
public final class DialogWidgets {
    /**
     * Body, heading and small text sizes; only the heading is bold.
     */
    private static final TextStyle BODY = new TextStyle(16.0F, false, 0L);
    private static final TextStyle HEADING = new TextStyle(20.0F, true, 0L);
    private static final TextStyle SMALL = new TextStyle(13.0F, false, 0L);

    /**
     * ARGB colours of a button's focused fill, its focused text and its idle fill.
     */
    private static final int FOCUSED_FILL = 0xFFE8EAED;
    private static final int FOCUSED_TEXT = 0xFF202124;
    private static final int IDLE_FILL = 0xFF4A4C50;

    private DialogWidgets() {
    }

    private static GradientDrawable rounded(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(12.0F);
        return shape;
    }

    /** A text line: muted in the secondary colour, error in the error colour, heading large and bold, small in a smaller size. */
    public static void textLine(String text, Modifier modifier, boolean muted, boolean error, boolean heading, boolean small, Composer composer, int changed, int defaults) {
        // error takes precedence over muted, and heading takes precedence over small.
        long color = error ? Palette.error : muted ? Palette.secondary : Palette.primary;
        TextStyle style = heading ? HEADING : small ? SMALL : BODY;
        TextViews.text(text, modifier, color, 0L, 0L, null, 0L, 0, true, 0, 0, style, composer, 0, 0, 0);
    }

    /**
     * A button labelled labelRes, with the drawable iconRes before the label when given. The
     * primary button is drawn in the accent colour; a dense one takes no minimum height.
     */
    public static void button(int labelRes, Integer iconRes, Modifier modifier, boolean dense, boolean primary, Function0 onClick, Composer composer, int changed, int defaults) {
        Button button = (Button) composer.leafView("button", modifier, Button::new);
        button.setText(composer.context.getString(labelRes));
        button.setAllCaps(false);
        // A null icon passes 0, which leaves no drawable before the label.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes != null ? iconRes : 0, 0, 0, 0);
        button.setTypeface(primary ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The remote moves the focus between buttons: the focused one is drawn light with dark text.
        int[][] states = {{android.R.attr.state_focused}, {}};
        // The focused state must come first: a state list uses the first entry that matches, and
        // the empty set matches every state.
        button.setTextColor(new ColorStateList(states, new int[]{FOCUSED_TEXT, UiNode.argb(primary ? Palette.accent : Palette.primary)}));
        StateListDrawable background = new StateListDrawable();
        background.addState(states[0], rounded(FOCUSED_FILL));
        background.addState(states[1], rounded(IDLE_FILL));
        button.setBackground(background);
        // Both minimums are cleared because TextView's min height and View's minimum height each
        // keep the button tall on their own.
        if (dense) {
            button.setMinHeight(0);
            button.setMinimumHeight(0);
        }
        // The listener is set again on every call, so a click always runs the latest onClick.
        button.setOnClickListener(view -> onClick.invoke());
    }

    /** A row of total dots with the one at index (from 0) filled. */
    public static void indexedStep(int index, int total, Composer composer, int changed) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < total; i++) {
            // A filled circle at index and hollow ones elsewhere, so index 1 of 3 gives ○●○. An
            // index outside 0..total-1 fills none, and a total of 0 gives empty text.
            dots.append(i == index ? '\u25CF' : '\u25CB');
        }
        TextView view = (TextView) composer.leafView("step", Modifier.Companion, TextView::new);
        view.setText(dots);
        view.setTextColor(UiNode.argb(Palette.secondary));
    }
}
