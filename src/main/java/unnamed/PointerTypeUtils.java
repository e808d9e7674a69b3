/*
 * Turns a pointer type code into a display name.
 */
package unnamed;

/**
 * Names of the pointer type codes.
 */
public final class PointerTypeUtils {
    private PointerTypeUtils() {
    }

    public static String typeToString(int type) {
        switch (type) {
            case 1:
                return "Touch";
            case 2:
                return "Mouse";
            case 3:
                return "Stylus";
            case 4:
                return "Eraser";
            // Any code outside 1 to 4, including 0 and negatives, gives Unknown instead of
            // throwing.
            default:
                return "Unknown";
        }
    }
}
