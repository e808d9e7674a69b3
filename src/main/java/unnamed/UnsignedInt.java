package unnamed;

/**
 * Stands for kotlin.UInt as a key of TypeConverters.CONVERTERS.
 */
public final class UnsignedInt {
    private UnsignedInt() {
    }
}
