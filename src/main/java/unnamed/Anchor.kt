package unnamed

import kotlinx.serialization.Serializable

/**
 * Where a pattern smaller than the calibrated grid sits on it (ProjectorDisplay.patternPosition).
 * ProjectionView reads the ordinal: Center halves the spare cells on both axes, TopLeft drops them,
 * TopRight keeps x only, BottomLeft keeps y only, BottomRight keeps both.
 */
@Serializable
enum class Anchor { Center, TopLeft, TopRight, BottomLeft, BottomRight }
