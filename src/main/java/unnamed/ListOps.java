package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin list operations under the names PatternPoints uses.
 */
public final class ListOps {
    private ListOps() {
    }

    /**
     * first followed by second, as a new list (Kotlin's list plus).
     */
    public static ArrayList union(List first, List second) {
        return new ArrayList<>(CollectionsKt.plus((Collection) first, (Iterable) second));
    }

    /**
     * The elements without repeats, in first-seen order.
     */
    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }
}
