/*
 * Chooses the update dialog's sizes from the current screen configuration and holds the dialog's
 * corner shape.
 */
package unnamed;

import android.content.res.Configuration;

/** The update dialog's theme. Screens under 480 dp high get the compact layout. */
public final class DialogTheme {
    public static final Shape SHAPE = new Shape(16.0F);
    private static final DialogMetrics REGULAR = new DialogMetrics(false, 560.0F, 12.0F, 24.0F);
    private static final DialogMetrics COMPACT = new DialogMetrics(true, 560.0F, 8.0F, 16.0F);

    private DialogTheme() {
    }

    public static DialogMetrics current(Composer composer) {
        Configuration screen = (Configuration) composer.consume(CompositionLocals.CONFIGURATION);
        // A missing configuration gives the regular sizes. The compact set only shrinks spacing
        // from 12 to 8 and padding from 24 to 16, keeping the 560 maximum width.
        return screen != null && screen.screenHeightDp < 480 ? COMPACT : REGULAR;
    }
}
