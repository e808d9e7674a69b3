/*
 * Fills a 256-entry table once, at class load, for turning bytes into hex text without per-call
 * arithmetic.
 */
package unnamed;

/**
 * The two lower-case hex digits of each byte value, packed: first digit in bits 8..15, second in
 * the low byte.
 */
public final class HexTable {
    public static final int[] digitPairs = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            // i >> 4 picks the high nibble's digit and i & 0xF the low one; for 0xA7 the entry is
            // ('a' << 8) | '7'.
            digitPairs[i] = digits.charAt(i >> 4) << 8 | digits.charAt(i & 0xF);
        }
    }

    private HexTable() {
    }
}
