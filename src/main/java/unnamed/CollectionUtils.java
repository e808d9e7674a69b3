package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections helpers under the name its caller uses. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a Collection, otherwise defaultSize. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
