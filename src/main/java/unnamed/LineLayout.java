/*
 * Holds the text and the end of its last line, and finds where a line begins by scanning back from
 * that line's end.
 */
package unnamed;

/**
 * The layout of a text's lines as VariantHolder.getLines reads it: the text, and the end of the
 * last line, negative when none.
 */
public final class LineLayout {
    public final CharSequence text;
    public final int lineEnd;

    public LineLayout(CharSequence text, int lineEnd) {
        this.text = text;
        this.lineEnd = lineEnd;
    }

    /** The offset in text where the line ending at end starts: just after the line break before it. */
    public int offsetFor(CharSequence text, int end) {
        int index = end;
        // The scan stops just after the nearest newline before end, or at 0 when there is none:
        // for "a\nbc" and end 4 it stops at 2. It reads the text argument, not the field.
        while (index > 0 && text.charAt(index - 1) != '\n') {
            index--;
        }
        return index;
    }
}
