/*
 * Static theme lookups: panelShape and the title style are fixed. metrics reads the current
 * Configuration from the composer and returns one of two prebuilt presets, shared by every caller.
 */
package unnamed;

import android.content.res.Configuration;

/** The calibration guide's theme. Screens under 480 dp high get the compact metrics. */
public final class CalibrationTheme {
    public static final Shape panelShape = new Shape(16.0F);
    private static final TextStyle TITLE = new TextStyle(20.0F, true, 0L);
    private static final CalibrationMetrics REGULAR = new CalibrationMetrics(24.0F, 16.0F, new TextStyle(16.0F, false, 0L), 320.0F, false);
    private static final CalibrationMetrics COMPACT = new CalibrationMetrics(16.0F, 8.0F, new TextStyle(13.0F, false, 0L), 240.0F, true);

    private CalibrationTheme() {
    }

    public static CalibrationMetrics metrics(Composer composer) {
        Configuration screen = (Configuration) composer.consume(CompositionLocals.CONFIGURATION);
        // With no configuration the regular metrics apply; a height of exactly 480 dp gets
        // regular, and 479 dp gets compact.
        return screen != null && screen.screenHeightDp < 480 ? COMPACT : REGULAR;
    }

    public static TextStyle titleStyle(Composer composer) {
        return TITLE;
    }
}
