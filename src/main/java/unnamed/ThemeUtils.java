/*
 * Returns the same two shared style objects on every call, whatever composer is passed: panel
 * sizes 16, 8 and 24 with a caption style of size 14, and a heading style of size 20.
 */
package unnamed;

/** The theme of the receiver's panels (remote colours panel). */
public final class ThemeUtils {
    private static final ThemeValues THEME = new ThemeValues(16.0F, 8.0F, 24.0F, new TextStyle(14.0F, false, 0L));
    private static final TextStyle HEADING = new TextStyle(20.0F, true, 0L);

    private ThemeUtils() {
    }

    public static ThemeValues theme(Composer composer) {
        return THEME;
    }

    public static TextStyle headingStyle(Composer composer) {
        return HEADING;
    }
}
