package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LineCursor {
    public String text;

    public final int[] buffer = new int[2];

    /**
     * Returns null when either index is negative or both are equal. The one buffer is reused, so
     * every call overwrites the array returned earlier.
     */
    public final int[] setRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        buffer[0] = start;
        buffer[1] = end;
        return buffer;
    }

    /** The range of the segment that follows index, or null. */
    public abstract int[] following(int index);

    /** The range of the segment that precedes index, or null. */
    public abstract int[] preceding(int index);

    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }
}
