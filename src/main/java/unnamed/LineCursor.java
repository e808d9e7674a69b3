package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LineCursor {
    public String text;

    public final int[] buffer = new int[2];

    /**
     * Returns null when either index is negative or both are equal. The one buffer is reused, so
     * every call overwrites the array returned earlier.
     */
    public final int[] setRange(int i, int j) {
        if (i < 0 || j < 0 || i == j) {
            return null;
        }
        int[] row = buffer;
        row[0] = i;
        row[1] = j;
        return row;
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
