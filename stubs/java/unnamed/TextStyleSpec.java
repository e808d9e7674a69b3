package unnamed;

/**
 * Stands in for Compose: TextStyle, as ProjectorUiSizes builds it (font size and line height as
 * packed TextUnits, font weight; mask is the defaults mask of Kotlin's synthetic constructor and
 * copy: bit 1 font size, bit 2 weight, bit 17 line height, a set bit takes the default or, in
 * copy, the source's value). It is a Color (the stand-in TextStyle the text widgets take): the
 * widgets draw the size, and weights of 600 and more bold; the line height is kept, not drawn.
 */
public final class TextStyleSpec extends Color {
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(0L, null, 0L, -1);
    public final long fontSizePacked;
    public final FontWeight weight;
    public final long lineHeight;

    public TextStyleSpec(long fontSize, FontWeight weight, long lineHeight, int mask) {
        this(fontSize, weight, lineHeight, mask, null);
    }

    private TextStyleSpec(long fontSize, FontWeight weight, long lineHeight, int mask, TextStyleSpec source) {
        this(pick(mask, 1, fontSize, source != null ? source.fontSizePacked : 0L),
                (mask & 4) == 0 ? weight : source != null ? source.weight : null,
                pick(mask, 17, lineHeight, source != null ? source.lineHeight : 0L));
    }

    private TextStyleSpec(long fontSize, FontWeight weight, long lineHeight) {
        super(TextSize.valueOf(fontSize), weight != null && weight.weight >= 600, 0L);
        this.fontSizePacked = fontSize;
        this.weight = weight;
        this.lineHeight = lineHeight;
    }

    private static long pick(int mask, int bit, long given, long fallback) {
        return (mask & (1 << bit)) == 0 ? given : fallback;
    }

    /** TextStyle.copy with the parameters R8 left (fontSize, fontWeight, lineHeight and three unused). */
    public static TextStyleSpec copy(TextStyleSpec style, long fontSize, FontWeight weight, Object fontFamily, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return new TextStyleSpec(fontSize, weight, lineHeight, mask, style);
    }
}
