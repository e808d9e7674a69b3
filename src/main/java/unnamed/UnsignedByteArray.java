package unnamed;

/**
 * Stands for kotlin.UByteArray as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedByteArray {
    private UnsignedByteArray() {
    }
}
