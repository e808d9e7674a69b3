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
    public final void encodeLong(final long n) {
        String s;
        if (n == 0L) {
            s = "0";
        }
        else if (n > 0L) {
            s = Long.toString(n, 10);
        }
        else {
            final char[] array = new char[64];
            // Shifting right without sign by one before dividing by 5 makes the division unsigned.
            // For n = -1, quotient is 1844674407370955161 and the last digit is 5, giving
            // 18446744073709551615.
            long quotient = (n >>> 1) / 5L;
            final char lastDigit = Character.forDigit((int)(n - quotient * 10L), 10);
            int pos = 63;
            array[63] = lastDigit;
            for (; quotient > 0L; quotient /= 10L) {
                pos--;
                array[pos] = Character.forDigit((int)(quotient % 10L), 10);
            }
            s = new String(array, pos, 64 - pos);
        }
        this.putUnquotedString(s);
    }
    
    /**
     * Masking widens the value without sign, so negative inputs print unsigned. For example, byte
     * -1 prints 255 and int -1 prints 4294967295.
     */
    @Override
    public final void encodeInt(final int n) {
        this.putUnquotedString(Long.toString(n & 0xFFFFFFFFL, 10));
    }
    
    @Override
    public final void encodeShort(final short n) {
        this.putUnquotedString(String.valueOf(n & 0xFFFF));
    }
    
    @Override
    public final void encodeByte(final byte b) {
        this.putUnquotedString(String.valueOf(b & 0xFF));
    }
    
    public final void putUnquotedString(final String str) {
        str.getClass();
        final JsonLiteral literal = new JsonLiteral(str, false, null);
        this.writer.putElement(literal, this.tag);
    }
}
