package unnamed;

/**
 * Stands for kotlin.time.Instant as a key of TypeConverters.CONVERTERS.
 */
public final class RectValue {
    public static final RectValue DEFAULT = new RectValue();

    private RectValue() {
    }
}
