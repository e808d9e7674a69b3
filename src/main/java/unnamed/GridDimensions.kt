package unnamed

/** Size of the calibrated grid in cells. */
data class GridDimensions(@JvmField val columns: Int, @JvmField val rows: Int)
