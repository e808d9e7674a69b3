/*
 * parse hands the text straight to Uri.parse and ignores strict, so no extra checking happens.
 */
package unnamed;

import android.net.Uri;

/** Text to Uri (library code). */
public final class UriParser {
    private UriParser() {
    }

    public static Uri parse(String text, boolean strict) {
        return Uri.parse(text);
    }
}
