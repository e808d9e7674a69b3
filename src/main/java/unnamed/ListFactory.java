package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds read-only lists through the Kotlin library.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
