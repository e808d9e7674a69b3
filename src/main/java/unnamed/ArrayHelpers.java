package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Static helpers that stand for kotlin.collections array functions. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** kotlin.collections asList. */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /** kotlin.collections toList: a new list of the array's elements. */
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    /** kotlin.collections copyOfRange: the elements from fromIndex (inclusive) to toIndex (exclusive). */
    public static <T> T[] copyRange(T[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
