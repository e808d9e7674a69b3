package unnamed;

/**
 * Stands for kotlin.ULongArray as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedLongArray {
    private UnsignedLongArray() {
    }
}
