/*
 * Cuts one line out of a LineLayout's text; the bounds arrive end first, and start 4 with end 9
 * gives five characters.
 */
package unnamed;

/**
 * Makes one line of a LineLayout.
 */
public final class LineBuilder {
    private LineBuilder() {
    }

    /** The text of the line from start to end; index is the caller's line index, unused here. */
    public static CharSequence build(LineLayout layout, Integer index, int end, int start) {
        return layout.text.subSequence(start, end);
    }
}
