package unnamed;

public final class z extends e90
{
    public final xb0 o;
    public final String p;
    
    public z(final xb0 writer, final String name) {
        this.o = writer;
        this.p = name;
    }
    
    // Writes the value as an unsigned 64-bit number.
    @Override
    public final void w(final long n) {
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
        this.w0(s);
    }
    
    /**
     * Masking widens the value without sign, so negative inputs print unsigned. For example, byte
     * -1 prints 255 and int -1 prints 4294967295.
     */
    @Override
    public final void r(final int n) {
        this.w0(Long.toString(n & 0xFFFFFFFFL, 10));
    }
    
    @Override
    public final void h(final short n) {
        this.w0(String.valueOf(n & 0xFFFF));
    }
    
    @Override
    public final void k(final byte b) {
        this.w0(String.valueOf(b & 0xFF));
    }
    
    public final void w0(final String str) {
        str.getClass();
        final lb0 literal = new lb0(str, false, null);
        this.o.K(literal, this.p);
    }
}
