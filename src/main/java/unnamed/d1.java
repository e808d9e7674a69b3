package unnamed;

/**
 * A text segment iterator: LineCursor's text and range buffer, with a (following) and d
 * (preceding) as its two steps.
 */
public abstract class d1 extends LineCursor {
    public abstract int[] a(int offset);

    public abstract int[] d(int offset);

    public final String c() {
        return getText();
    }

    public final int[] b(int start, int end) {
        return setRange(start, end);
    }

    @Override
    public final int[] takeColumn(int index) {
        return a(index);
    }

    @Override
    public final int[] takeRow(int index) {
        return d(index);
    }
}
