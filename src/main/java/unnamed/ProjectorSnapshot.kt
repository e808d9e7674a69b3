/*
 * Holds one controller frame and checks its internal consistency. isValid returns false at the
 * first broken rule, starting with the cheap size checks, and copy swaps progress while keeping
 * the pattern.
 */
package unnamed

import kotlinx.serialization.Serializable

/** A full frame from the controller: the pattern and the progress on it. */
@Serializable
data class ProjectorSnapshot(@JvmField val pattern: GridLayout, @JvmField val progress: Selection) {
    /**
     * A pattern of at least 1x1 with one cell per position, unique colour ids and cells that name a
     * palette colour or are negative (empty); progress may only refer to those cells, colours and
     * its own blocks.
     */
    fun isValid(): Boolean {
        val cellCount = pattern.cells.size
        // The product is taken as a Long so large sizes cannot wrap around. For example, 65536 x
        // 65536 wraps to 0 as an Int but is 4294967296 as a Long, which never equals a cell count.
        if (pattern.width < 1 || pattern.height < 1 || pattern.width.toLong() * pattern.height != cellCount.toLong()) {
            return false
        }
        val colorIds = pattern.colors.mapTo(HashSet()) { it.id }
        // Putting the ids into a set exposes duplicates: ids [a, a] give a set of size 1 against a
        // list of size 2. Negative cells skip the lookup.
        if (colorIds.size != pattern.colors.size || pattern.cells.any { it >= 0 && it !in colorIds }) {
            return false
        }
        val selected = progress.selectedColorId
        if (selected != null && selected !in colorIds || progress.colorOrder.any { it !in colorIds }) {
            return false
        }
        // Indexes must lie in 0 until cellCount, so for a 2x2 pattern, index 4 fails.
        if (progress.completed.any { it !in 0 until cellCount }) {
            return false
        }
        val blocks = progress.blocks
        if (blocks.any { block -> block.cells.any { it !in 0 until cellCount } } ||
            blocks.mapTo(HashSet()) { it.id }.size != blocks.size) {
            return false
        }
        val active = progress.activeBlockId
        return active == null || blocks.any { it.id == active }
    }

    companion object {
        /** The snapshot with its progress replaced. */
        @JvmStatic
        fun copy(snapshot: ProjectorSnapshot, progress: Selection): ProjectorSnapshot = snapshot.copy(progress = progress)
    }
}
