package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Static helpers that the tree calls through this one name; each member delegates to Kotlin's
 * collection functions.
 */
public final class SetUtils {
    private SetUtils() {
    }

    /** A list of first followed by rest. */
    public static List plus(Object first, List rest) {
        return CollectionsKt.plus(CollectionsKt.listOf(first), rest);
    }

    /** The elements as a HashSet (kotlin.collections toHashSet). */
    public static java.util.HashSet toSet(Iterable elements) {
        return CollectionsKt.toHashSet(elements);
    }
}
