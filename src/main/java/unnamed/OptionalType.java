package unnamed;

/**
 * Stands for kotlin.time.Duration as a key of TypeConverters.CONVERTERS.
 */
public final class OptionalType {
    public static final OptionalTypeCompanion companion = new OptionalTypeCompanion();

    private OptionalType() {
    }
}
