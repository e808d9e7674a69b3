/*
 * Stored as a signed short; value & 0xFFFF recovers 0..65535, so a stored -1 reads as 65535.
 */
package unnamed;

/**
 * An unsigned short value, boxed.
 */
public final class ShortBox {
    public final short value;

    public ShortBox(short value) {
        this.value = value;
    }
}
