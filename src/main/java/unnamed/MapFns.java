package unnamed;

import kotlin.collections.MapsKt;

/**
 * Static helpers that the tree calls through this one name; each member delegates to Kotlin's
 * map functions.
 */
public final class MapFns {
    private MapFns() {
    }

    /** The hash map capacity that holds expectedSize entries without growing. */
    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
