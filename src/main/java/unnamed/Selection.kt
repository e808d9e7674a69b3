/*
 * Serializable progress record for a pattern, with a default for every field, so missing JSON keys
 * decode to an empty selection with completion allowed. The companion copy builds a new instance
 * field by field, choosing between the old value and an argument by bit mask.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Progress on a pattern: the selected colour, completed cells (by index), colour order, blocks and
 * the flags that steer completion. Its JSON keys are the ones a state delta may change.
 */
@Serializable
data class Selection(
    @JvmField val patternId: String = "",
    @JvmField val selectedColorId: Int? = null,
    @JvmField val allColors: Boolean = false,
    @JvmField val completed: List<Int> = emptyList(),
    @JvmField val colorOrder: List<Int> = emptyList(),
    @JvmField val completionAllowed: Boolean = true,
    @JvmField val advanceColorOnComplete: Boolean = false,
    @JvmField val blocks: List<ProjectorBlock> = emptyList(),
    @JvmField val activeBlockId: String? = null,
    @JvmField val blockAdvanceColorOnComplete: Boolean? = null,
) {
    /**
     * copy always takes patternId from selection, because bit 0 is not tested. A clear bit on
     * completed, colorOrder or blocks with a null argument throws NullPointerException. Example:
     * mask 0x3FD sets every bit except 0x2, so the result equals selection except for
     * selectedColorId, which takes the argument; the null lists are never read.
     */
    companion object {
        /** A set bit keeps that field of selection (bit 0 patternId ... bit 9); a clear bit takes the argument. */
        @JvmStatic
        fun copy(
            selection: Selection, selectedColorId: Int?, allColors: Boolean, completed: List<Int>?,
            colorOrder: List<Int>?, completionAllowed: Boolean, advanceColorOnComplete: Boolean,
            blocks: List<ProjectorBlock>?, activeBlockId: String?, blockAdvanceColorOnComplete: Boolean?, mask: Int,
        ): Selection = Selection(
            selection.patternId,
            if (mask and 0x2 != 0) selection.selectedColorId else selectedColorId,
            if (mask and 0x4 != 0) selection.allColors else allColors,
            if (mask and 0x8 != 0) selection.completed else completed!!,
            if (mask and 0x10 != 0) selection.colorOrder else colorOrder!!,
            if (mask and 0x20 != 0) selection.completionAllowed else completionAllowed,
            if (mask and 0x40 != 0) selection.advanceColorOnComplete else advanceColorOnComplete,
            if (mask and 0x80 != 0) selection.blocks else blocks!!,
            if (mask and 0x100 != 0) selection.activeBlockId else activeBlockId,
            if (mask and 0x200 != 0) selection.blockAdvanceColorOnComplete else blockAdvanceColorOnComplete,
        )
    }
}
