package unnamed;

/**
 * Stands for kotlin.UShortArray as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedShortArray {
    private UnsignedShortArray() {
    }
}
