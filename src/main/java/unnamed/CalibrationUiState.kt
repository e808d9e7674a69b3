/*
 * CalibrationUiState is an immutable snapshot whose defaults describe an inactive screen: no view,
 * panel side Right, no connection panel, nothing blocked. CalibrationAction carries input from
 * keys and panels into the controller, and CalibrationEvent carries one-off results back out. A
 * HistoryEntry ties a queued stepping key to the session, pattern and block it was pressed for,
 * and matches tells whether it still applies.
 */
package unnamed

/**
 * What the receiver screen's controls show: the host's view and the newest queued colour move
 * (both filled in by CalibrationController.stateFlow), adjust mode (cell fill), colour stepping
 * and the side its panel is on, why stepping is blocked (status), the connection panel, the
 * disconnect prompt (hasPending), the discard lock, and whether the screen's controls are shown
 * (active).
 */
data class CalibrationUiState(
    @JvmField val viewState: ReceiverUiState? = null,
    @JvmField val pendingEntry: HistoryEntry? = null,
    @JvmField val adjusting: Boolean = false,
    @JvmField val stepping: Boolean = false,
    @JvmField val side: Side = Side.Right,
    @JvmField val status: AvailabilityStatus? = null,
    @JvmField val connection: ConnectionMode = ConnectionMode.None,
    @JvmField val hasPending: Boolean = false,
    @JvmField val locked: Boolean = false,
    @JvmField val active: Boolean = false,
)

/**
 * What the screen's keys and panels ask of CalibrationController.onAction. Not sealed: the
 * fill-scale action is the Java class SetCellFillScale.
 */
interface CalibrationAction {
    /**
     * Parameterless actions are singleton objects, so a handler can compare them with == or match
     * them directly in a when.
     */
    object Dismiss : CalibrationAction
    object Show : CalibrationAction
    object CloseConnection : CalibrationAction
    object OpenLink : CalibrationAction
    object Finish : CalibrationAction
    object StopStepping : CalibrationAction

    /** A D-pad or centre key; repeat is true for the auto-repeats of a held key. */
    data class Nudge(@JvmField val direction: Direction, @JvmField val repeat: Boolean) : CalibrationAction

    object ToggleAdjust : CalibrationAction
    object Back : CalibrationAction
    object Retry : CalibrationAction
    object Forget : CalibrationAction
    object HideConnection : CalibrationAction

    /** The "select" remote step: colour x in block y. */
    data class Select(@JvmField val x: Int?, @JvmField val y: String?) : CalibrationAction

    /**
     * One data class carries both answers to the disconnect prompt, told apart by confirmed.
     */
    data class ConfirmDisconnect(@JvmField val confirmed: Boolean) : CalibrationAction
    /**
     * As with ConfirmDisconnect, a single type covers both answers and confirmed tells which was
     * given.
     */
    data class DiscardPending(@JvmField val confirmed: Boolean) : CalibrationAction
}

/** One-off results of CalibrationController for the activity (eventFlow). */
sealed interface CalibrationEvent {
    /**
     * The interface is sealed, so a when over these four singletons needs no else branch.
     */
    object Dismissed : CalibrationEvent
    object ConnectionClosed : CalibrationEvent
    object OpenLink : CalibrationEvent
    object Finish : CalibrationEvent
}

/** The D-pad directions and the centre (confirm) key. */
enum class Direction { Up, Down, Left, Right, Confirm }

/** The side colour stepping was entered from. */
enum class Side { Left, Right }

/**
 * A queued colour-stepping key (CalibrationController.queue): its sequence id, the key, the
 * session, pattern and block it was pressed for, and the colour it moves to when known ahead.
 */
data class HistoryEntry(
    @JvmField val id: Long,
    @JvmField val action: CalibrationAction.Nudge,
    @JvmField val sessionId: String?,
    @JvmField val segmentId: String?,
    @JvmField val blockId: String?,
    @JvmField val targetIndex: Int?,
) {
    /** True while projection still shows the session, pattern and block this entry was made for. */
    fun matches(projection: SessionState): Boolean {
        // selection is computed once. When it is null, both right-hand ids are null: an entry with
        // null segment and block ids still matches, while an entry with segmentId "a" does not.
        // All three comparisons must hold.
        val selection = projection.selection()
        return sessionId == projection.sessionId &&
            segmentId == selection?.source?.id &&
            blockId == selection?.block?.id
    }
}

/**
 * One colour the remote steps through: key.index is the colour id, completed the number of its
 * cells still to complete in the block (0: the colour is done).
 */
data class CalibrationItem(@JvmField val key: Key, @JvmField val completed: Int) {
    /**
     * Key is a data class, so keys with the same index are equal and hash alike, which lets them
     * serve as map keys.
     */
    data class Key(@JvmField val index: Int)
}
