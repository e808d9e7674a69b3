package unnamed

import kotlinx.serialization.Serializable

/**
 * Optional layout options of a pattern. layoutKey names the physical board layout the grid sizes
 * and calibrations are saved under; strokeWidth scales the outline drawn while calibrating.
 */
@Serializable
data class GridOptions(@JvmField val layoutKey: String = "", @JvmField val strokeWidth: Float = 1.0f)
