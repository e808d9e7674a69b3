package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection operations under the names the session controller uses.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    /**
     * first followed by second, as a new list.
     */
    public static ArrayList plusAll(List first, List second) {
        return new ArrayList<>(CollectionsKt.plus((Collection) first, (Iterable) second));
    }

    /**
     * A new list with element appended.
     */
    public static List plus(List list, Object element) {
        return CollectionsKt.plus((Collection) list, element);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static boolean contains(List list, Object element) {
        return CollectionsKt.contains((Iterable) list, element);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List take(List list, int count) {
        return CollectionsKt.take(list, count);
    }

    /**
     * The map entries the saved maps are rebuilt from, kept in their order: the last entry is the
     * most recently saved one, which refreshGrid relies on.
     */
    public static List normalizeEntries(List entries) {
        return CollectionsKt.toList(entries);
    }
}
