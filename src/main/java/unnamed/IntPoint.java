/*
 * Immutable grid position with value equality on x and y, so it can serve as a hash key.
 */
package unnamed;

/**
 * A cell position (column x, row y), equal to another with the same x and y.
 */
public final class IntPoint {
    public final Integer x;
    public final Integer y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntPoint && x.equals(((IntPoint) other).x) && y.equals(((IntPoint) other).y);
    }

    @Override
    public int hashCode() {
        // 31 times x plus y: (1, 2) hashes to 33, and so does (0, 33), so equals settles which of
        // them match.
        return x.hashCode() * 31 + y.hashCode();
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
