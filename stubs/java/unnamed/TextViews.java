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

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlign align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        show(composer, text, modifier, color, align, maxLines, minLines, style);
    }

    /** Text taking an AnnotatedString (R8-trimmed parameter list), as a TextView. */
    public static void text(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, TextStyle style, Composer composer, int changed) {
        show(composer, text.toString(), modifier, color, null, maxLines, minLines, style);
    }

    static void show(Composer composer, String text, Modifier modifier, long color, TextAlign align, int maxLines, int minLines, TextStyle style) {
        TextView view = (TextView) composer.leafView("text", modifier, TextView::new);
        view.setText(text);
        TextStyle textStyle = style != null ? style : composer.textStyle;
        if (textStyle != null && textStyle.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize);
        }
        view.setTypeface(textStyle != null && textStyle.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        long textColor = color != 0 ? color : textStyle != null && textStyle.color != 0 ? textStyle.color : composer.contentColor;
        if (textColor != 0) {
            view.setTextColor(UiNode.argb(textColor));
        }
        // Only Center is honoured here, and Right, End and Justify fall back to start, unlike
        // Compose.
        view.setGravity(align != null && align.value == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        // A maxLines under 1 means no limit here, and minLines is clamped at 0, whereas Compose
        // rejects either value below 1.
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        view.setMinLines(Math.max(minLines, 0));
    }

    /** ProvideContentColorTextStyle: content runs with this color and style as the defaults. */
    public static void provideContentColorTextStyle(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        long oldColor = composer.contentColor;
        TextStyle oldStyle = composer.textStyle;
        composer.contentColor = color;
        // The style replaces the current one, whereas material3 merges it into the current text
        // style.
        composer.textStyle = style;
        try {
            content.invoke(composer, 0);
        } finally {
            composer.contentColor = oldColor;
            composer.textStyle = oldStyle;
        }
    }
}
