package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public class gc0 {
    protected gc0() {
    }

    /** The index of the paragraph (vr0, in text order) that holds offset: the last one starting at or before it. */
    public static int k(int offset, java.util.ArrayList paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (((vr0) paragraphs.get(mid)).d <= offset) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
