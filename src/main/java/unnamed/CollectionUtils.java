/*
 * Static pass-throughs to two kotlin.collections helpers; each forwards its arguments unchanged
 * and returns the library's result.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * kotlin.collections collectionSizeOrDefault and mapCapacity for Kotlin callers: both are
 * internal in Kotlin, so Kotlin code can't call them itself (Java code calls CollectionsKt and
 * MapsKt).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a Collection, otherwise defaultSize. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // A list of 5 gives 5, while an Iterable that is not a Collection gives defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The hash map capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        // Under 3 it adds one (2 gives 3); otherwise it divides by the 0.75 load factor and adds
        // one, so 12 gives 17.
        return MapsKt.mapCapacity(expectedSize);
    }
}
