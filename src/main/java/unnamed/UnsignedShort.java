package unnamed;

/**
 * Stands for kotlin.UShort as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedShort {
    private UnsignedShort() {
    }
}
