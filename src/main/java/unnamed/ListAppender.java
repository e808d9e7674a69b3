package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** kotlin.collections addAll under the name its caller uses. */
public final class ListAppender {
    private ListAppender() {
    }

    /** Adds every element of elements to target. */
    public static boolean append(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
