/*
 * Compares and formats pointer ids kept as raw long values.
 */
package unnamed;

/**
 * Pointer ids kept as plain longs.
 */
public final class PointerIdUtils {
    private PointerIdUtils() {
    }

    public static boolean equalsId(long first, long second) {
        return first == second;
    }

    public static String formatId(long id) {
        // For example, 7 gives PointerId(value=7).
        return "PointerId(value=" + id + ')';
    }
}
