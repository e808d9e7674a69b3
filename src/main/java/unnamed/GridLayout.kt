/*
 * A serializable snapshot pattern with a derived layoutKey that is left out of serialization and
 * worked out again from options whenever an instance is built. The companion works out the
 * calibrated grid dimensions from a pattern and a calibration state.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The pattern of a snapshot: width x height cells in row-major order, each holding the id of a
 * palette colour, or a negative value for an empty cell.
 */
@Serializable
data class GridLayout(
    @JvmField val id: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val cells: List<Int> = emptyList(),
    @JvmField val colors: List<PaletteColor> = emptyList(),
    @JvmField val name: String = "",
    @JvmField val options: GridOptions? = null,
) {
    /** Layout part of the saved grid keys; patterns without options share the empty key. */
    @Transient
    @JvmField
    val layoutKey: String = options?.layoutKey ?: ""

    companion object {
        /**
         * The calibrated grid is gridSize cells square, widened to the pattern where the pattern
         * is larger. Without a grid size it is the pattern itself, at least one cell.
         */
        @JvmStatic
        fun dimensionsFor(pattern: GridLayout, calibration: CalibrationState): GridDimensions {
            // A negative grid size counts as 0; for example, gridSize 8 with a 10 by 6 pattern
            // gives 10 columns and 8 rows.
            val size = maxOf(calibration.gridSize, 0)
            return GridDimensions(maxOf(size, pattern.width, 1), maxOf(size, pattern.height, 1))
        }
    }
}
