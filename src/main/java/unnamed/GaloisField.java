/*
 * Holds the log table exactly as given; the array is shared with the caller, not copied.
 */
package unnamed;

/**
 * A Galois field as polynomials over it use it: logTable[x] is the power of the generator that
 * gives x.
 */
public final class GaloisField {
    public final int[] logTable;

    public GaloisField(int[] logTable) {
        this.logTable = logTable;
    }
}
