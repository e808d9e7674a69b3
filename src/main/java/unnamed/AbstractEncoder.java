/*
 * Declares one abstract writer per signed integer width, from 64-bit long down to 8-bit byte; a
 * subclass decides how each width is written.
 */
package unnamed;

/**
 * Base of encoders that write numbers: the members of kotlinx.serialization's AbstractEncoder that
 * UnsignedNumberEncoder overrides (the library class would also have a Java subclass write
 * getSerializersModule, which this encoder has no module for).
 */
public abstract class AbstractEncoder {
    public abstract void encodeLong(long value);

    public abstract void encodeInt(int value);

    public abstract void encodeShort(short value);

    public abstract void encodeByte(byte value);
}
