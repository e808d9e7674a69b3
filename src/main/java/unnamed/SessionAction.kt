package unnamed

import kotlinx.serialization.Serializable

/**
 * An action queued on the receiver (from the TV remote or a phone "remote" control) until the
 * controller confirms it: kind is select, complete, uncomplete or block; color the colour it
 * applies; cells the cells it changes; next the colour to select afterwards; region its block.
 */
@Serializable
data class SessionAction(
    @JvmField val id: String,
    @JvmField val sessionId: String,
    @JvmField val patternId: String,
    @JvmField val kind: String,
    @JvmField val color: Int,
    @JvmField val cells: List<Int> = emptyList(),
    @JvmField val next: Int? = null,
    @JvmField val region: String? = null,
) {
    /** A set bit (0x20 cells, 0x40 next, 0x80 region) replaces that argument with its default. */
    constructor(
        id: String, sessionId: String, patternId: String, kind: String, color: Int,
        cells: List<Int>?, next: Int?, region: String?, mask: Int,
    ) : this(
        id, sessionId, patternId, kind, color,
        if (mask and 0x20 != 0) emptyList() else cells!!,
        if (mask and 0x40 != 0) null else next,
        if (mask and 0x80 != 0) null else region,
    )

    /** True when the action was made on the snapshot's pattern. */
    fun matches(snapshot: ProjectorSnapshot): Boolean = patternId == snapshot.pattern.id
}
