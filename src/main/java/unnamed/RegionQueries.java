/*
 * Static helpers over one snapshot. colorUsage chooses its cell indices (every index, or the
 * block's list from cellsInRegion), tallies totals and uncompleted counts per colour id, then
 * lists them in palette order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Questions about the cells of a pattern snapshot, either the whole pattern or one block (region).
 */
public final class RegionQueries {
    private RegionQueries() {
    }

    /**
     * The cell indices of block region, or an empty list when the snapshot has no such block.
     */
    public static List cellsInRegion(ProjectorSnapshot snapshot, String region) {
        // When a snapshot has no blocks, the result is an empty list.
        List blocks = snapshot.progress.blocks;
        if (blocks != null) {
            for (Object item : blocks) {
                ProjectorBlock block = (ProjectorBlock) item;
                if (Intrinsics.areEqual(block.id, region)) {
                    // The first block with a matching id wins, and callers get that block's own
                    // cells list.
                    return block.cells;
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * The colours used in region (the whole pattern when region is null), in palette order, each
     * with its cell count there and how many of those cells are not completed. Colours without a
     * cell in that part are left out, and so are cells outside the pattern or without a colour.
     */
    public static ArrayList colorUsage(ProjectorSnapshot snapshot, String region) {
        GridLayout pattern = snapshot.pattern;
        List cells = pattern.cells;
        // A set gives constant-time lookups while each cell is counted.
        Set completed = CollectionsKt.toSet(snapshot.progress.completed);
        // A null region means every index from 0 to cells.size() - 1.
        Iterable scope = region == null ? CollectionsKt.getIndices(cells) : cellsInRegion(snapshot, region);
        // colour id -> {total, remaining}
        LinkedHashMap counts = new LinkedHashMap<>();
        for (Object item : scope) {
            int cell = ((Number) item).intValue();
            // Block indices outside the pattern are skipped rather than failing.
            if (cell < 0 || cell >= cells.size()) {
                continue;
            }
            int colorId = ((Number) cells.get(cell)).intValue();
            // A negative colour id marks a cell with no colour.
            if (colorId < 0) {
                continue;
            }
            int[] count = (int[]) counts.get(colorId);
            if (count == null) {
                count = new int[2];
                counts.put(colorId, count);
            }
            // Example: cells 3, 5 and 9 all have colour 2 and cell 5 is completed, so colour 2
            // ends at total 3, remaining 2.
            count[0]++;
            if (!completed.contains(cell)) {
                count[1]++;
            }
        }
        ArrayList usages = new ArrayList<>();
        // Colour ids counted but missing from the palette are dropped here.
        for (Object item : pattern.colors) {
            PaletteColor color = (PaletteColor) item;
            int[] count = (int[]) counts.get(color.id);
            if (count != null) {
                // ItemEntry takes the remaining count before the total.
                usages.add(new ItemEntry(color, count[1], count[0]));
            }
        }
        return usages;
    }
}
