package unnamed

import kotlinx.serialization.Serializable

/** One calibration corner as a fraction of the view: x 0.25 on a 1080 px wide view is 270 px. */
@Serializable
data class Corner(@JvmField val x: Double, @JvmField val y: Double)
