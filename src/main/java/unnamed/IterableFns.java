package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Static helpers that the tree calls through this one name; each member delegates to Kotlin's
 * collection functions.
 */
public final class IterableFns {
    private IterableFns() {
    }

    /** The size of a collection, or defaultSize for another iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
