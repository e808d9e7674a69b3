package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose: material3 Text (R8-trimmed parameter list) as a TextView, and
 * ProvideContentColorTextStyle. Font size, letter spacing, line height, overflow and softWrap
 * are passed as 0/false by every caller and are not used; the style gives size and weight.
 */
public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlignment align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Color style, Composer composer, int changed, int changed1, int defaults) {
        show(composer, text, modifier, color, align, maxLines, minLines, style);
    }

    /** Text taking an AnnotatedString (R8-trimmed parameter list), as a TextView. */
    public static void text(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, ek1 style, Composer composer, int changed) {
        show(composer, text.toString(), modifier, color, null, maxLines, minLines, style);
    }

    static void show(Composer composer, String text, Modifier modifier, long color, TextAlignment align, int maxLines, int minLines, ek1 style) {
        TextView view = (TextView) composer.leafView("text", modifier, TextView::new);
        view.setText(text);
        ek1 textStyle = style != null ? style : composer.textStyle;
        if (textStyle != null && textStyle.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize);
        }
        view.setTypeface(textStyle != null && textStyle.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        long textColor = color != 0 ? color : textStyle != null && textStyle.color != 0 ? textStyle.color : composer.contentColor;
        if (textColor != 0) {
            view.setTextColor(UiNode.argb(textColor));
        }
        view.setGravity(align != null && align.value == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        view.setMinLines(Math.max(minLines, 0));
    }

    /** ProvideContentColorTextStyle: content runs with this color and style as the defaults. */
    public static void provideContentStyle(long color, ek1 style, Function2 content, Object composer) {
        Composer c = (Composer) composer;
        long oldColor = c.contentColor;
        ek1 oldStyle = c.textStyle;
        c.contentColor = color;
        c.textStyle = style;
        try {
            content.invoke(c, 0);
        } finally {
            c.contentColor = oldColor;
            c.textStyle = oldStyle;
        }
    }
}
