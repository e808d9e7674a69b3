/*
 * Counting is delegated to RegionQueries; itemsFor then reorders the result. It indexes the counts
 * by colour id and walks the progress's colour order, so items follow that order and colours with
 * no cells in the region are left out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Counts the colours of a pattern part (the whole pattern or one block) for the legend and for the
 * remote's colour stepping.
 */
public final class Calculator {
    /**
     * The colours used in region (null: the whole pattern) in palette order, as ItemEntry (colour,
     * cells not completed, total cells).
     */
    public List calculate(ProjectorSnapshot snapshot, String region) {
        return RegionQueries.colorUsage(snapshot, region);
    }

    /**
     * The colours the remote steps through in block blockId (null: the whole pattern): those of
     * colorOrder, in that order, that have cells there, each with its cells still to complete.
     */
    public List<CalibrationItem> itemsFor(ProjectionSelection selection, String blockId) {
        // Wraps the selection's source and progress in a snapshot so that the same count serves
        // both public methods.
        List usages = calculate(new ProjectorSnapshot(selection.source, selection.progress), blockId);
        HashMap<Integer, ItemEntry> byId = new HashMap<>();
        for (Object item : usages) {
            ItemEntry usage = (ItemEntry) item;
            // If a colour id repeats, the later entry overwrites the earlier one.
            byId.put(usage.item.id, usage);
        }
        ArrayList<CalibrationItem> items = new ArrayList<>();
        for (Object id : selection.progress.colorOrder) {
            // Each id is unboxed through Number, so any numeric box works, and a non-number throws
            // ClassCastException.
            ItemEntry usage = byId.get(((Number) id).intValue());
            // Ids without cells in the block are skipped: order [3, 1, 5] with counts for colours
            // 1 and 3 gives items for 3, then 1.
            if (usage != null) {
                items.add(new CalibrationItem(new CalibrationItem.Key(usage.item.id), usage.count));
            }
        }
        return items;
    }
}
