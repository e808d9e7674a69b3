package unnamed;

import java.util.ArrayList;

/**
 * A text of several paragraphs: f is its line count, h its paragraphs (vr0) in text order.
 */
public final class wk0 {
    public final int f;
    public final ArrayList h;
    public final int length;

    public wk0(int lineCount, ArrayList paragraphs, int length) {
        this.f = lineCount;
        this.h = paragraphs;
        this.length = length;
    }

    /** Checks that offset lies within the text (the end included). */
    public void b(int offset) {
        if (offset < 0 || offset > this.length) {
            throw new IllegalArgumentException("offset(" + offset + ") is out of bounds [0, " + this.length + ']');
        }
    }
}
