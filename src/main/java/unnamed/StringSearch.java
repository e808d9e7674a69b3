package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin string searches under the names the session controller uses.
 */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /**
     * Kotlin's indexOf with default arguments: bit 2 of defaults means startIndex was omitted
     * (0), bit 4 that ignoreCase was omitted (false, the only value taken here).
     */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaults) {
        return StringsKt.indexOf(text, ch, (defaults & 2) != 0 ? 0 : startIndex, false);
    }
}
