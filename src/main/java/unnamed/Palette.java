/*
 * Colour constants held as longs so that values with a top bit of 0xFF stay positive; the top byte
 * is alpha, so secondary's 0xB3 is 179 of 255.
 */
package unnamed;

/** The receiver's colours (ARGB in the low 32 bits): light text on dark panels. */
public final class Palette {
    public static final long primary = 0xFFFFFFFFL;
    public static final long secondary = 0xB3FFFFFFL;
    public static final long accent = 0xFF00E5FFL;
    public static final long error = 0xFFFF6E6EL;
    public static final long SURFACE = 0xF0202124L;

    private Palette() {
    }
}
