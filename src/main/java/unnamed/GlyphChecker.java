/*
 * Each instance owns its own Paint, while the StringBuilder cache is shared per thread across all
 * instances.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Asks a Paint whether the font can draw a character sequence (LocaleCache.hasGlyphFor).
 */
public final class GlyphChecker {
    /** One StringBuilder per thread, reused by every check. */
    public static final ThreadLocal builders = new ThreadLocal();
    public final Paint paint = new Paint();
}
