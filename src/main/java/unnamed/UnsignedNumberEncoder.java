/*
 * Encodes integers under one tag as bare JSON numbers whose bits are read as unsigned, so negative
 * longs, ints, shorts and bytes come out as large positive values. Each encode method builds the
 * decimal text and passes it to putUnquotedString, which wraps it in a literal and hands it to
 * writer under tag.
 */
package unnamed;

public final class UnsignedNumberEncoder extends AbstractEncoder
{
    public final JsonTreeEncoder writer;
    public final String tag;
    
    public UnsignedNumberEncoder(final JsonTreeEncoder writer, final String tag) {
        this.writer = writer;
        this.tag = tag;
    }
    
    // Writes the value as an unsigned 64-bit number.
    @Override
    public final void encodeLong(final long value) {
        String text;
        if (value == 0L) {
            text = "0";
        }
        else if (value > 0L) {
            text = Long.toString(value, 10);
        }
        else {
            // An unsigned long has at most 20 decimal digits, so 64 slots leave plenty of room.
            final char[] digits = new char[64];
            // Shifting right without sign by one before dividing by 5 makes the division unsigned.
            // For value = -1, quotient is 1844674407370955161 and the last digit is 5, giving
            // 18446744073709551615.
            long quotient = (value >>> 1) / 5L;
            // quotient * 10 and the subtraction both wrap in long arithmetic and still leave the
            // last digit: for -1, quotient times 10 wraps to -6, and -1 minus -6 is 5.
            final char lastDigit = Character.forDigit((int)(value - quotient * 10L), 10);
            int pos = 63;
            digits[63] = lastDigit;
            // The remaining digits go in right to left. For -1, the 19 digits of quotient move pos
            // from 63 down to 44, so the text is 20 characters long.
            for (; quotient > 0L; quotient /= 10L) {
                pos--;
                digits[pos] = Character.forDigit((int)(quotient % 10L), 10);
            }
            text = new String(digits, pos, 64 - pos);
        }
        this.putUnquotedString(text);
    }
    
    /**
     * Masking widens the value without sign, so negative inputs print unsigned. For example, byte
     * -1 prints 255 and int -1 prints 4294967295.
     */
    @Override
    public final void encodeInt(final int value) {
        this.putUnquotedString(Long.toString(value & 0xFFFFFFFFL, 10));
    }
    
    @Override
    public final void encodeShort(final short value) {
        // Masking with 0xFFFF turns short -1 into 65535.
        this.putUnquotedString(String.valueOf(value & 0xFFFF));
    }
    
    @Override
    public final void encodeByte(final byte value) {
        this.putUnquotedString(String.valueOf(value & 0xFF));
    }
    
    public final void putUnquotedString(final String str) {
        // getClass throws NullPointerException on a null str before any literal is built.
        str.getClass();
        // false marks the literal as not a string, so it is written without quotes.
        final JsonLiteral literal = new JsonLiteral(str, false, null);
        this.writer.putElement(literal, this.tag);
    }
}
