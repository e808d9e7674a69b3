/*
 * Boxes a packed long offset; nothing is packed or unpacked here.
 */
package unnamed;

/**
 * A boxed packed int offset.
 */
public final class IntOffset {
    public final long packedValue;

    public IntOffset(long packed) {
        this.packedValue = packed;
    }
}
