package unnamed;

/**
 * Stands in for Compose: TextStyle. The text widgets draw its font size (sp), bold and color (ARGB
 * in the low 32 bits; 0 means not set). ProjectorUiSizes builds it from font size and line height
 * as packed TextUnits and a font weight (mask is the defaults mask of Kotlin's synthetic
 * constructor and copy: bit 1 font size, bit 2 weight, bit 17 line height, a set bit takes the
 * default or, in copy, the source's value); weights of 600 and more draw bold, and the line height
 * is kept, not drawn.
 */
public final class TextStyle {
    public static final TextStyle Default = new TextStyle(0L, null, 0L, -1);
    final float fontSize;
    final boolean bold;
    final long color;
    public final long fontSizePacked;
    public final FontWeight weight;
    public final long lineHeight;

    public TextStyle(float fontSize, boolean bold, long color) {
        this(fontSize, bold, color, 0L, null, 0L);
    }

    public TextStyle(long fontSize, FontWeight weight, long lineHeight, int mask) {
        this(fontSize, weight, lineHeight, mask, null);
    }

    private TextStyle(long fontSize, FontWeight weight, long lineHeight, int mask, TextStyle source) {
        this(pick(mask, 1, fontSize, source != null ? source.fontSizePacked : 0L),
                (mask & 4) == 0 ? weight : source != null ? source.weight : null,
                pick(mask, 17, lineHeight, source != null ? source.lineHeight : 0L));
    }

    private TextStyle(long fontSize, FontWeight weight, long lineHeight) {
        // Color is always 0 (not set) on this path, so copy drops the source's color, which
        // Compose's copy keeps.
        this(TextUnit.getValue(fontSize), weight != null && weight.weight >= FontWeight.W600.weight, 0L, fontSize, weight, lineHeight);
    }

    private TextStyle(float fontSize, boolean bold, long color, long fontSizePacked, FontWeight weight, long lineHeight) {
        this.fontSize = fontSize;
        this.bold = bold;
        this.color = color;
        this.fontSizePacked = fontSizePacked;
        this.weight = weight;
        this.lineHeight = lineHeight;
    }

    private static long pick(int mask, int bit, long given, long fallback) {
        return (mask & (1 << bit)) == 0 ? given : fallback;
    }

    /** TextStyle.copy with the parameters R8 left (fontSize, fontWeight, lineHeight and three unused). */
    public static TextStyle copy(TextStyle style, long fontSize, FontWeight weight, Object fontFamily, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        // fontFamily, letterSpacing and textAlign are ignored, whereas Compose's copy applies
        // them.
        return new TextStyle(fontSize, weight, lineHeight, mask, style);
    }
}
