/*
 * Finds the next or previous colour to work on. step first gathers the colour ids of cells not yet
 * completed, either in a region or across the whole pattern. It then walks progress.colorOrder
 * from the selected colour, wrapping around, and returns the first colour that still has such a
 * cell.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Steps through the colours of a snapshot in its colorOrder.
 */
public final class ColorNavigation {
    private ColorNavigation() {
    }

    /**
     * The colour direction steps (1 next, -1 previous) away from the selected colour, counting
     * only colours of colorOrder that still have cells to complete in region (the whole pattern
     * when region is null). The order wraps around, and a colour that has just been finished is
     * skipped. Without a selected colour in colorOrder, next gives the first such colour and
     * previous the last. Returns null when no colour has cells left.
     */
    public static Integer step(ProjectorSnapshot snapshot, int direction, String region) {
        Selection progress = snapshot.progress;
        List order = progress.colorOrder;
        int size = order.size();
        if (size == 0) {
            return null;
        }
        List cells = snapshot.pattern.cells;
        Set completed = CollectionsKt.toSet(progress.completed);
        Iterable scope = region == null ? CollectionsKt.getIndices(cells) : RegionQueries.cellsInRegion(snapshot, region);
        Set open = new HashSet<>();
        for (Object item : scope) {
            int cell = ((Number) item).intValue();
            // Indices outside the cell list are skipped instead of failing, and completed cells
            // add no colour.
            if (cell >= 0 && cell < cells.size() && !completed.contains(cell)) {
                open.add(((Number) cells.get(cell)).intValue());
            }
        }
        Integer selected = progress.selectedColorId;
        int start = selected == null ? -1 : order.indexOf(selected);
        if (start < 0) {
            // Starting just outside the list makes the first step land on the first (next) or
            // last (previous) colour.
            start = direction > 0 ? -1 : size;
        }
        // Any negative direction steps back; zero or any positive value steps forward.
        int step = direction < 0 ? -1 : 1;
        // count runs up to size, so the selected colour itself is tried last. With an order of 4,
        // the selected colour at index 2 and direction 1, the indices tried are 3, 0, 1 and then
        // 2.
        for (int count = 1; count <= size; count++) {
            // floorMod keeps negative sums in range: start 0 stepping -1 with size 4 gives index
            // 3.
            int index = Math.floorMod(start + step * count, size);
            Object colorId = order.get(index);
            if (open.contains(((Number) colorId).intValue())) {
                return ((Number) colorId).intValue();
            }
        }
        return null;
    }
}
