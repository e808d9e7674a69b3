package unnamed;

/** Stands in for Compose: material3 Text taking an AnnotatedString (b9), as a TextView. */
public final class jj1 {
    private jj1() {
    }

    public static void c(b9 text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, ek1 style, Composer composer, int changed) {
        TextViews.show(composer, text.toString(), modifier, color, null, maxLines, minLines, style);
    }
}
