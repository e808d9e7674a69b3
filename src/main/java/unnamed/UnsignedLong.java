package unnamed;

/**
 * Stands for kotlin.ULong as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedLong {
    private UnsignedLong() {
    }
}
