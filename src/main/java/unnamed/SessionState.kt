/*
 * Immutable record of the receiver's projection state, with helpers that decide whether the remote
 * can act and what it steps through. Changes are made by building new instances: the secondary
 * constructor fills in defaults by mask, and the companion copy mixes old fields with arguments by
 * mask. currentSnapshot hides a leftover snapshot once the session id is null, and both
 * isProjectionReady and selection build on it.
 */
package unnamed

/**
 * What the receiver projects: the session, its snapshot and revision, the display settings, the
 * calibration, the actions waiting for the controller's confirmation and whether the controller
 * has left the session.
 */
data class SessionState(
    @JvmField val sessionId: String? = null,
    @JvmField val snapshot: ProjectorSnapshot? = null,
    @JvmField val revision: Long = 0L,
    @JvmField val display: ProjectorDisplay = ProjectorDisplay(),
    @JvmField val calibration: CalibrationState = CalibrationState(),
    @JvmField val pendingActions: List<SessionAction> = emptyList(),
    @JvmField val closed: Boolean = false,
) {
    /**
     * A set bit replaces that argument with its default (bit 0 sessionId, 1 snapshot, 3 display,
     * 4 calibration, 5 pendingActions); revision (bit 2) and closed (bit 6) always take theirs.
     */
    constructor(
        sessionId: String?, snapshot: ProjectorSnapshot?, display: ProjectorDisplay?,
        calibration: CalibrationState?, pendingActions: List<SessionAction>?, mask: Int,
    ) : this(
        if (mask and 0x1 != 0) null else sessionId,
        if (mask and 0x2 != 0) null else snapshot,
        0L,
        if (mask and 0x8 != 0) ProjectorDisplay() else display!!,
        if (mask and 0x10 != 0) CalibrationState() else calibration!!,
        if (mask and 0x20 != 0) emptyList() else pendingActions!!,
        false,
    )

    /**
     * Returns the stored snapshot even when sessionId is null, unlike currentSnapshot, so callers
     * that want only the live session's snapshot should use the latter.
     */
    fun getSnapshot(): ProjectorSnapshot? = snapshot

    /** The snapshot of the current session; null without a session. */
    fun currentSnapshot(): ProjectorSnapshot? = if (sessionId == null) null else snapshot

    /**
     * True when actions can be made on the projection: an open session with a snapshot, a saved
     * calibration that is not being edited, and a display that is not paused.
     */
    fun isProjectionReady(): Boolean =
        !closed && calibration.calibrated && !calibration.calibrating && !display.paused && currentSnapshot() != null

    /** The current pattern, progress and block the remote steps through; null without a snapshot. */
    fun selection(): ProjectionSelection? {
        val current = currentSnapshot() ?: return null
        val progress = current.progress
        // selectedIndex is filled from selectedColorId, and the block id and sibling list come
        // from the same progress, so all three always describe one state.
        return ProjectionSelection(current.pattern, progress, SelectedBlock(progress.activeBlockId, progress.selectedColorId, progress.blocks))
    }

    /**
     * In copy, a clear bit on display, calibration or pendingActions with a null argument throws
     * NullPointerException. Example: mask 0x7B sets every bit except 0x4, so only revision is
     * replaced and the null arguments are never read. The secondary constructor works the other
     * way round: mask 0x3F turns every nullable argument into its default, giving the same value
     * as SessionState().
     */
    companion object {
        /** A set bit keeps that field of state (bit order as the fields); a clear bit takes the argument. */
        @JvmStatic
        fun copy(
            state: SessionState, sessionId: String?, snapshot: ProjectorSnapshot?, revision: Long,
            display: ProjectorDisplay?, calibration: CalibrationState?, pendingActions: List<SessionAction>?,
            closed: Boolean, mask: Int,
        ): SessionState = SessionState(
            if (mask and 0x1 != 0) state.sessionId else sessionId,
            if (mask and 0x2 != 0) state.snapshot else snapshot,
            if (mask and 0x4 != 0) state.revision else revision,
            if (mask and 0x8 != 0) state.display else display!!,
            if (mask and 0x10 != 0) state.calibration else calibration!!,
            if (mask and 0x20 != 0) state.pendingActions else pendingActions!!,
            if (mask and 0x40 != 0) state.closed else closed,
        )
    }
}

/** The pattern, progress and block the receiver's remote steps through. */
data class ProjectionSelection(
    @JvmField val source: GridLayout,
    @JvmField val progress: Selection,
    @JvmField val block: SelectedBlock,
)

/**
 * The active block (null id: the whole pattern), its selected colour id and all blocks of the
 * pattern, in order.
 */
data class SelectedBlock(
    @JvmField val id: String?,
    @JvmField val selectedIndex: Int?,
    @JvmField val siblings: List<ProjectorBlock>,
)
