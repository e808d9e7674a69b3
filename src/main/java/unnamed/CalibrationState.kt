/*
 * Instances are immutable, so every change builds a new one through a constructor or the
 * companion's copy. Both secondary constructors funnel into the primary one and choose per field
 * by bit. For example, mask 0x201 becomes seen ~0x201, so corners becomes empty and fillScale 1.0,
 * while the other arguments stand. When the bit for corners or gridKey is set and that argument is
 * null, the !! throws NullPointerException. stepSize gives 0.5 for stepFraction 0.5, and 3.0 for a
 * null stepFraction with stepPixels 3.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Calibration of the projected grid: four corners (fractions of the view, top-left, top-right,
 * bottom-right, bottom-left), the corner being edited, whether calibration is being edited or
 * saved, the grid key it is saved under, the view size, the grid size, the cell fill scale and the
 * nudge step. ProjectorCalibrationSerializer writes it; its wire names are kept in that descriptor
 * (selectedCorner, editing, key, viewportWidth, viewportHeight, cellFillScale, moveWholeBoard,
 * moveStepPixels, moveStepPixelsExact).
 */
data class CalibrationState(
    @JvmField val corners: List<Corner> = emptyList(),
    @JvmField val activeCorner: Int = 0,
    @JvmField val calibrating: Boolean = false,
    @JvmField val calibrated: Boolean = false,
    @JvmField val gridKey: String = "",
    @JvmField val viewWidth: Int = 0,
    @JvmField val viewHeight: Int = 0,
    @JvmField val controlsVisible: Boolean = true,
    @JvmField val gridSize: Int = 0,
    @JvmField val fillScale: Float = 1.0f,
    @JvmField val moveAll: Boolean = false,
    @JvmField val stepPixels: Int = 1,
    @JvmField val stepFraction: Double? = null,
) {
    /** Deserialization constructor: bit i of seen is set when element i was read; others take defaults. */
    constructor(
        seen: Int, corners: List<Corner>?, activeCorner: Int, calibrating: Boolean, calibrated: Boolean,
        gridKey: String?, viewWidth: Int, viewHeight: Int, controlsVisible: Boolean, gridSize: Int,
        fillScale: Float, moveAll: Boolean, stepPixels: Int, stepFraction: Double?,
    ) : this(
        if (seen and 0x1 != 0) corners!! else emptyList(),
        if (seen and 0x2 != 0) activeCorner else 0,
        if (seen and 0x4 != 0) calibrating else false,
        if (seen and 0x8 != 0) calibrated else false,
        if (seen and 0x10 != 0) gridKey!! else "",
        if (seen and 0x20 != 0) viewWidth else 0,
        if (seen and 0x40 != 0) viewHeight else 0,
        if (seen and 0x80 != 0) controlsVisible else true,
        if (seen and 0x100 != 0) gridSize else 0,
        if (seen and 0x200 != 0) fillScale else 1.0f,
        if (seen and 0x400 != 0) moveAll else false,
        if (seen and 0x800 != 0) stepPixels else 1,
        if (seen and 0x1000 != 0) stepFraction else null,
    )

    /** A set bit in mask replaces that argument with its default; controlsVisible (bit 7) always takes it. */
    constructor(
        corners: List<Corner>?, activeCorner: Int, calibrating: Boolean, calibrated: Boolean, gridKey: String?,
        viewWidth: Int, viewHeight: Int, gridSize: Int, fillScale: Float, moveAll: Boolean, stepPixels: Int,
        stepFraction: Double?, mask: Int,
    ) : this(
        mask.inv(), corners, activeCorner, calibrating, calibrated, gridKey, viewWidth, viewHeight, true,
        gridSize, fillScale, moveAll, stepPixels, stepFraction,
    )

    /** The nudge step in pixels: the exact step when set, else the whole-pixel step. */
    fun stepSize(): Double = stepFraction ?: stepPixels.toDouble()

    /**
     * childSerializers has one slot per field in declaration order, thirteen in all, and only slot
     * 0 is filled. With PUBLICATION, threads that race on first access may each build a
     * ListSerializer, but all of them get the first value published. In copy, mask 0x1 keeps the
     * old corners and takes every other argument, with calibrated becoming true. Mask 0 takes
     * every argument. A null corners argument throws only when bit 0 is clear.
     */
    companion object {
        /** Slot 0 (corners) holds the only lazily built child serializer. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Corner.serializer()) },
            null, null, null, null, null, null, null, null, null, null, null, null,
        )

        /**
         * A set bit keeps that field of calibration, a clear bit takes the argument. calibrated
         * (bit 3) and gridKey (bit 4) have no argument: gridKey is always kept, and a clear bit 3
         * marks the calibration saved (calibrated), as save_calibration asks.
         */
        @JvmStatic
        fun copy(
            calibration: CalibrationState, corners: List<Corner>?, activeCorner: Int, calibrating: Boolean,
            viewWidth: Int, viewHeight: Int, controlsVisible: Boolean, gridSize: Int, fillScale: Float,
            moveAll: Boolean, stepPixels: Int, stepFraction: Double?, mask: Int,
        ): CalibrationState = CalibrationState(
            if (mask and 0x1 != 0) calibration.corners else corners!!,
            if (mask and 0x2 != 0) calibration.activeCorner else activeCorner,
            if (mask and 0x4 != 0) calibration.calibrating else calibrating,
            if (mask and 0x8 != 0) calibration.calibrated else true,
            calibration.gridKey,
            if (mask and 0x20 != 0) calibration.viewWidth else viewWidth,
            if (mask and 0x40 != 0) calibration.viewHeight else viewHeight,
            if (mask and 0x80 != 0) calibration.controlsVisible else controlsVisible,
            if (mask and 0x100 != 0) calibration.gridSize else gridSize,
            if (mask and 0x200 != 0) calibration.fillScale else fillScale,
            if (mask and 0x400 != 0) calibration.moveAll else moveAll,
            if (mask and 0x800 != 0) calibration.stepPixels else stepPixels,
            if (mask and 0x1000 != 0) calibration.stepFraction else stepFraction,
        )
    }
}
