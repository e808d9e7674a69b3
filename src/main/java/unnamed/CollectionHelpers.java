package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions under the name their callers use.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** kotlin.collections toList: a new list of the elements. */
    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }
}
