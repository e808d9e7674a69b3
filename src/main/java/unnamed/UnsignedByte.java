package unnamed;

/**
 * Stands for kotlin.UByte as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedByte {
    private UnsignedByte() {
    }
}
