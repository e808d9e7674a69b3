package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin list builders (listOf, indices) under the names the session controller uses.
 */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * The indices 0..size-1 of the list, as an Iterable of Integer.
     */
    public static Iterable indicesOf(List list) {
        return CollectionsKt.getIndices(list);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
