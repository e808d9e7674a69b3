package unnamed;

/**
 * Stands for kotlin.uuid.Uuid as a key of TypeConverters.CONVERTERS.
 */
public final class DurationValue {
    private DurationValue() {
    }
}
