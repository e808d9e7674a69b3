/*
 * An immutable pairing of a filter key with the item indices it selects; the list is held by
 * reference.
 */
package unnamed;

import java.util.List;

/**
 * A named subset of item indices (ComposeHelpers.filteredIndices).
 */
public final class GroupFilter {
    public final String key;
    public final List<Integer> indices;

    public GroupFilter(String key, List<Integer> indices) {
        this.key = key;
        this.indices = indices;
    }
}
