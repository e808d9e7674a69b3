package unnamed;

import kotlin.jvm.functions.Function2;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public class gc0 {
    protected gc0() {
    }

    /** Compose's ProvideContentColorTextStyle (stand-in in stubs). */
    public static void b(long color, ek1 textStyle, Function2 content, Composer composer, int changed) {
        TextViews.provideContentStyle(color, textStyle, content, composer);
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
