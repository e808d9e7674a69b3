package unnamed;

/**
 * Stands for kotlin.UIntArray as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedIntArray {
    private UnsignedIntArray() {
    }
}
