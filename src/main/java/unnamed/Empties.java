package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared empty collections.
 */
public final class Empties {
    public static final List LIST = CollectionsKt.emptyList();

    private Empties() {
    }
}
