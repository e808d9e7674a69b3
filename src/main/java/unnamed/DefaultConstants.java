/*
 * Holds the default mode constant 0, and its static initializer reads MapRegistry.entries before
 * and after four float bit conversions, so loading this class also loads MapRegistry.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultConstants {
    public static final int DEFAULT_MODE = 0;

    static {
        // Reading the registry forces its static state to be initialized.
        Map initialEntries = MapRegistry.entries;
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Map finalEntries = MapRegistry.entries;
    }
}
