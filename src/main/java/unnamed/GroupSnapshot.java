/*
 * Bundles a layout, which says how items fall into groups, with a selection, which says which
 * items are done and in what order groups are listed. Both nested holders keep their lists by
 * reference and perform no checks.
 */
package unnamed;

import java.util.List;

/**
 * Items in groups and the progress over them, as ComposeHelpers.countGroups reads them.
 */
public final class GroupSnapshot {
    public final Layout layout;
    public final Selection selection;

    public GroupSnapshot(Layout layout, Selection selection) {
        this.layout = layout;
        this.selection = selection;
    }

    /** The groups, and the group of each item by item index (negative for none). */
    public static final class Layout {
        /**
         * Indexed by item index, so its size is the item count; for example, -1 at index 3 leaves
         * item 3 in no group.
         */
        public final List<Integer> groupOfItem;
        public final List<GroupInfo> groups;

        public Layout(List<Integer> groupOfItem, List<GroupInfo> groups) {
            this.groupOfItem = groupOfItem;
            this.groups = groups;
        }
    }

    /** The indices of done items, the order groups are listed in, and the named filters. */
    public static final class Selection {
        /**
         * Holds the item indices of done items; an item missing from this list counts as not done.
         */
        public final List<Integer> doneIndices;
        public final List<Integer> groupOrder;
        public final List<GroupFilter> filters;

        public Selection(List<Integer> doneIndices, List<Integer> groupOrder, List<GroupFilter> filters) {
            this.doneIndices = doneIndices;
            this.groupOrder = groupOrder;
            this.filters = filters;
        }
    }
}
