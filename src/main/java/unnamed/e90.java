package unnamed;

/**
 * Base of encoders that write numbers (the members of kotlinx.serialization's AbstractEncoder that
 * UnsignedNumberEncoder overrides).
 */
public abstract class e90 {
    public abstract void encodeLong(long value);

    public abstract void encodeInt(int value);

    public abstract void encodeShort(short value);

    public abstract void encodeByte(byte value);
}
