/*
 * Turns key and menu input into calibration commands for a projector host and merges local UI
 * flags with the host's view state into one observable state. During calibration, nudges go
 * straight to the host as control messages, or change the fill scale in adjust mode. Otherwise
 * they become history entries in a queue, and one worker coroutine drains that queue in order,
 * running advance for each entry. Selection moves carry a target index computed in onAction, and a
 * newer move replaces queued ones and cancels one that is already running. Three init coroutines
 * share the queue with onAction: one drops adjust mode, one drains the queue, and one discards
 * entries that no longer match the host's projection.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns selector state, pattern adjustment and pending step progress during calibration.
 */
class CalibrationController(private val host: ProjectorReceiver)
    : ViewModel() {
    /**
     * Holds only local flags; its viewState and pendingEntry are replaced in stateFlow, so read
     * those through stateFlow, not here.
     */
    private val state = MutableStateFlow(CalibrationUiState())

    /**
     * The newest queued entry that carries a target index, or null; each change to the queue
     * republishes it so the UI can show the pending selection.
     */
    private val lastEntryFlow = MutableStateFlow<HistoryEntry?>(null)
    /**
     * Started eagerly, so it runs for the ViewModel's whole life; its first value takes the host's
     * current view but keeps pendingEntry from the default CalibrationUiState until combine emits.
     */
    val stateFlow: StateFlow<CalibrationUiState> = combine(
        state,
        host.uiState,
        lastEntryFlow
    ) { ui, view, entry ->
        ui.copy(viewState = view, pendingEntry = entry)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, state.value.copy(viewState = host.uiState.value))
    /**
     * receiveAsFlow hands each event to only one collector, and events sent while nobody collects
     * wait in the buffer.
     */
    private val eventChannel = Channel<CalibrationEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The coroutine waiting for the projection to stop being ready; each start cancels the
     * previous one, so at most one is live.
     */
    private var stopSteppingJob: Job? = null
    /**
     * The entry whose advance is in progress; the view collector keeps it in the queue, and
     * onAction compares its id to cancel lastStepJob when that entry is replaced.
     */
    private var runningEntry: HistoryEntry? = null
    private var lastStepJob: Job? = null
    /**
     * Source of entry ids, incremented before use, so the first id is 1.
     */
    private var entrySequence = 0L

    private val calculator = Calculator()

    // Wakes the worker that applies queued nudges.
    private val processSignals = Channel<Unit>(Channel.CONFLATED)

    // Queued nudges; trailing entries with a target index are selection moves that a newer move replaces.
    private val queue = ArrayList<HistoryEntry>()

    companion object {
        // Wraps around the list and returns the item's key.index, not its position. With three
        // items and the current one at position 0, Up gives (0 - 1 + 3) % 3 = 2. If currentIndex
        // is null or not found, Up picks the last item and anything else picks the first. Only Up
        // moves backwards. Returns null on an empty list.
        fun findNextIndex(
            list: List<CalibrationItem>,
            currentIndex: Int?,
            direction: Direction
        ): Int? {
            if (list.isEmpty()) return null
            // If several items share a key.index, the first such position is used.
            val index = list.indexOfFirst { currentIndex != null && it.key.index == currentIndex }
            val step = if (direction == Direction.Up) -1 else 1
            val target = if (index < 0) {
                if (step < 0) list.size - 1 else 0
            } else {
                (index + step + list.size) % list.size
            }
            return list[target].key.index
        }
    }

    init {
        viewModelScope.launch {
            // Drops adjust mode as soon as any condition in canAdjust fails, whether the host
            // view changed or the UI gained a connection, prompt or lock.
            stateFlow.collect {
                if (it.adjusting && !canAdjust()) {
                    state.update { ui -> ui.copy(adjusting = false) }
                }
            }
        }
        // Each wake-up drains the whole queue, so conflated signals lose nothing: one signal
        // covers every entry added before the drain ends, and entries run one at a time in queue
        // order.
        viewModelScope.launch {
            for (signal in processSignals) {
                while (true) {
                    val entry = queue.firstOrNull() ?: break
                    runningEntry = entry
                    // advance runs as a child job so that a newer selection move can cancel just
                    // this step through lastStepJob; join returns normally after that cancellation
                    // and the loop goes on with the next entry.
                    val job = launch { advance(entry.action, entry.targetIndex) }
                    lastStepJob = job
                    job.join()
                    // onAction may already have taken the entry out when replacing it, so there
                    // may be nothing to remove here.
                    queue.remove(entry)
                    runningEntry = null
                    lastEntryFlow.value = queue.lastOrNull { it.targetIndex != null }
                }
            }
        }
        // Each new host view prunes queued entries that no longer match its projection; the
        // running entry is kept because its job is under way and the worker removes it.
        viewModelScope.launch {
            host.uiState.collect { view ->
                queue.removeAll { it !== runningEntry && !it.matches(view.projection) }
                lastEntryFlow.value = queue.lastOrNull { it.targetIndex != null }
            }
        }
    }

    /**
     * Restarts the watcher that ends stepping once the projection stops being ready; if it is
     * already not ready, first returns at once and stepping ends straight away.
     */
    private fun stopSteppingWhenNotReady() {
        stopSteppingJob?.cancel()
        stopSteppingJob = viewModelScope.launch {
            host.uiState.first { !it.projection.isProjectionReady() }
            state.update { it.copy(stepping = false, status = null) }
        }
    }

    /**
     * Launching keeps callers from suspending; the send itself waits only when the buffered
     * channel is full.
     */
    private fun sendEvent(event: CalibrationEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * The same guards as the calibrating branch of Nudge, read from current values; the first init
     * collector re-checks them on every stateFlow emission.
     */
    fun canAdjust(): Boolean {
        val projection = host.uiState.value.projection
        val ui = state.value
        return projection.calibration.calibrating &&
            projection.snapshot != null &&
            !projection.closed &&
            ui.connection == ConnectionMode.None &&
            !ui.hasPending &&
            !ui.locked
    }

    /**
     * Unlike Back, this clears stepping and status whatever else is open.
     */
    private fun stopStepping() {
        stopSteppingJob?.cancel()
        state.update {
            it.copy(
                stepping = false,
                status = null
            )
        }
    }

    /**
     * The activity's events: MENU toggles adjust mode, the start shows the controls, OpenPanel
     * shows its panel (None: closes the connection panel).
     */
    fun dispatch(event: UiEvent) {
        // The fields of an OpenPanelEvent are not read; every such event only sets connection to
        // None.
        when (event) {
            MenuKeyEvent -> onAction(CalibrationAction.ToggleAdjust)
            StartEvent -> onAction(CalibrationAction.Show)
            is OpenPanelEvent -> state.update { it.copy(connection = ConnectionMode.None) }
        }
    }

    fun onAction(action: CalibrationAction) {
        when (action) {
            CalibrationAction.Dismiss -> {
                state.update { it.copy(active = false) }
                sendEvent(CalibrationEvent.Dismissed)
            }

            CalibrationAction.Show -> state.update { it.copy(active = true) }

            CalibrationAction.CloseConnection -> {
                state.update { it.copy(connection = ConnectionMode.None) }
                sendEvent(CalibrationEvent.ConnectionClosed)
            }

            CalibrationAction.OpenLink -> sendEvent(CalibrationEvent.OpenLink)

            CalibrationAction.Finish -> sendEvent(CalibrationEvent.Finish)

            CalibrationAction.StopStepping -> stopStepping()

            is CalibrationAction.Nudge -> {
                // In calibrating mode, nudges and confirms go straight to the host; the else
                // branch queues history entries for advance instead.
                if (host.uiState.value.projection.calibration.calibrating) {
                    val repeat = action.repeat
                    val projection = host.uiState.value.projection
                    val calibration = projection.calibration
                    if (projection.snapshot != null &&
                        !projection.closed &&
                        state.value.connection == ConnectionMode.None &&
                        !state.value.hasPending &&
                        !state.value.locked
                    ) {
                        val direction = action.direction
                        // In adjust mode, Left and Right step the fill scale by 0.05 from the
                        // host's reported value, so 0.5 becomes 0.45 or 0.55 before clamping; two
                        // presses before the host reports a new value both ask for the same scale.
                        if (state.value.adjusting) {
                            when (direction) {
                                Direction.Left -> setFillScale(calibration.fillScale - 0.05f)
                                Direction.Right -> setFillScale(calibration.fillScale + 0.05f)
                                Direction.Up, Direction.Down -> Unit
                                Direction.Confirm -> if (!repeat) {
                                    state.update { it.copy(adjusting = false) }
                                }
                            }
                        } else if (direction != Direction.Confirm) {
                            // Held keys move four units per repeat instead of one, so a repeated
                            // Up sends dx 0.0 and dy -4.0.
                            val step = if (repeat) 4.0 else 1.0
                            val dx = when (direction) {
                                Direction.Left -> -step
                                Direction.Right -> step
                                else -> 0.0
                            }
                            val dy = when (direction) {
                                Direction.Up -> -step
                                Direction.Down -> step
                                else -> 0.0
                            }
                            host.send(ControlMessage(type = "control", action = "calibration_nudge", dx = dx, dy = dy))
                        } else if (!repeat) {
                            host.send(ControlMessage(type = "control", action = "calibration_confirm"))
                        }
                    }
                } else {
                    val projection = host.uiState.value.projection
                    if (projection.isProjectionReady() &&
                        state.value.connection == ConnectionMode.None &&
                        !state.value.hasPending &&
                        !state.value.locked
                    ) {
                        val direction = action.direction
                        val repeat = action.repeat
                        val horizontal = direction == Direction.Left || direction == Direction.Right
                        // The first Left or Right press enters stepping on that side and queues
                        // nothing; repeats that arrive before stepping starts are dropped.
                        if (horizontal && !state.value.stepping) {
                            if (!repeat) {
                                state.update { ui ->
                                    ui.copy(
                                        stepping = true,
                                        side = if (direction == Direction.Left) Side.Left else Side.Right,
                                        status = null
                                    )
                                }
                                stopSteppingWhenNotReady()
                            }
                        } else if (!repeat || !horizontal && direction != Direction.Confirm) {
                            val selection = projection.selection()
                            val entryId = ++entrySequence
                            val sessionId = projection.sessionId
                            val segmentId = selection?.source?.id
                            val blockId = selection?.block?.id

                            // A target index is precomputed only for Up and Down, and only when
                            // the queue holds nothing but matching selection moves, so the new
                            // target can chain from the last queued one. Example: three items
                            // indexed 0 to 2 with 0 selected; Down queues target 1, and a second
                            // Down starts from 1 and targets 2.
                            val next = if (direction in listOf(Direction.Up, Direction.Down) &&
                                projection.isProjectionReady() &&
                                state.value.connection == ConnectionMode.None &&
                                !state.value.hasPending &&
                                !state.value.locked &&
                                projection.pendingActions.none { it.kind == "block" } &&
                                queue.all { it.targetIndex != null && it.matches(projection) } &&
                                selection != null
                            ) {
                                val block = selection.block
                                val current = queue.lastOrNull()?.targetIndex ?: block.selectedIndex
                                findNextIndex(calculator.itemsFor(selection, block.id), current, direction)
                            } else {
                                null
                            }
                            val entry = HistoryEntry(entryId, action, sessionId, segmentId, blockId, next)

                            if (next != null) {
                                // The new move replaces every trailing selection move, including a
                                // running one, whose job is cancelled; in the example above the
                                // queue ends up holding only the target-2 entry.
                                while (queue.lastOrNull()?.targetIndex != null) {
                                    val removed = queue.removeAt(queue.lastIndex)
                                    val running = runningEntry
                                    if (running != null && running.id == removed.id) {
                                        lastStepJob?.cancel()
                                    }
                                }
                            }
                            queue.add(entry)
                            lastEntryFlow.value = queue.lastOrNull { it.targetIndex != null }
                            // Restarts the watcher so that stepping still ends if the projection
                            // stops being ready while the move waits.
                            if (next != null && state.value.stepping) {
                                stopSteppingWhenNotReady()
                            }
                            // A conflated channel refuses a signal only when closed; in that case
                            // the entry is withdrawn and the status shows Unavailable.
                            if (processSignals.trySend(Unit).isFailure) {
                                queue.removeAll { it === entry }
                                lastEntryFlow.value = queue.lastOrNull { it.targetIndex != null }
                                setUnavailable()
                            }
                        }
                    }
                }
            }

            is SetCellFillScale -> setFillScale(action.scale)

            // Stepping always ends first; if adjusting isn't allowed, the connection panel opens
            // instead and adjust mode is cleared.
            CalibrationAction.ToggleAdjust -> {
                stopStepping()
                if (canAdjust()) {
                    state.update { it.copy(adjusting = !it.adjusting) }
                } else {
                    state.update { it.copy(connection = ConnectionMode.Connection, adjusting = false) }
                }
            }

            // Back unwinds one layer per press: adjust mode, then stepping, then an open panel,
            // and with nothing open it opens the connection panel. While a confirmation is pending
            // or locked, it only clears both flags.
            CalibrationAction.Back -> state.update { ui ->
                if (!ui.locked && !ui.hasPending) {
                    if (ui.adjusting) {
                        ui.copy(adjusting = false)
                    } else if (ui.stepping) {
                        stopSteppingJob?.cancel()
                        ui.copy(stepping = false, status = null)
                    } else if (ui.connection != ConnectionMode.None) {
                        ui.copy(connection = ConnectionMode.None)
                    } else {
                        ui.copy(connection = ConnectionMode.Connection)
                    }
                } else {
                    ui.copy(hasPending = false, locked = false)
                }
            }

            CalibrationAction.Retry -> {
                // Runs in the host's scope, so its lifetime follows the host rather than this
                // ViewModel.
                host.scope.launch { host.reconnect() }
            }

            CalibrationAction.Forget -> {
                host.scope.launch { host.forgetDevice() }
                state.update { it.copy(connection = ConnectionMode.None) }
            }

            is CalibrationAction.HideConnection -> state.update {
                it.copy(connection = ConnectionMode.None, adjusting = false)
            }

            is CalibrationAction.Select -> {
                val x = action.x
                val y = action.y
                host.scope.launch { host.selectTarget(x, y) }
            }

            is CalibrationAction.ConfirmDisconnect -> {
                // An unconfirmed request sets hasPending, which blocks nudges and adjust mode
                // until the request is confirmed or Back clears it.
                if (action.confirmed) {
                    host.scope.launch { host.disconnect() }
                    state.update {
                        it.copy(
                            connection = ConnectionMode.None,
                            hasPending = false
                        )
                    }
                } else {
                    state.update { it.copy(hasPending = true) }
                }
            }

            is CalibrationAction.DiscardPending -> {
                // An unconfirmed request sets locked, which blocks nudges until the discard is
                // confirmed or Back clears it.
                if (action.confirmed) {
                    host.send(ControlMessage(type = "control", action = "discard_pending"))
                    state.update { it.copy(locked = false) }
                } else {
                    state.update { it.copy(locked = true) }
                }
            }
        }
    }

    /**
     * Runs one queued entry on the worker. It re-checks readiness and the guards because the view
     * may have changed since the entry was queued, and it returns early when any check fails.
     */
    private suspend fun advance(nudge: CalibrationAction.Nudge, targetIndex: Int?) {
        val view = host.uiState.value
        val projection = view.projection
        val isReady = projection.isProjectionReady()
        val pendingActions = projection.pendingActions
        if (!isReady)
            return
        if (state.value.connection != ConnectionMode.None || state.value.hasPending || state.value.locked) {
            return
        }
        val selection = projection.selection() ?: return
        val block = selection.block
        val direction = nudge.direction
        val repeat = nudge.repeat
        val segmentControl = direction == Direction.Left || direction == Direction.Right

        // Left and Right never act before stepping starts: a single press starts it and the entry
        // ends there, while Up, Down and Confirm fall through.
        if (!state.value.stepping) {
            if (segmentControl && !repeat) {
                state.update {
                    it.copy(
                        stepping = true,
                        side = if (direction == Direction.Left) Side.Left else Side.Right,
                        status = null
                    )
                }
                stopSteppingWhenNotReady()
            }
            if (segmentControl)
                return
        }
        if (state.value.stepping) {
            stopSteppingWhenNotReady()
        }
        // Held Left, Right and Confirm stop here, so only held Up and Down get past this point.
        if (repeat && (segmentControl || direction == Direction.Confirm)) {
            return
        }
        // A pending block action holds back every move and shows Waiting.
        if (pendingActions.any { it.kind == "block" }) {
            state.update { it.copy(status = AvailabilityStatus.Waiting) }
            return
        }
        val entries = calculator.itemsFor(selection, block.id)
        state.update {
            it.copy(
                status = null
            )
        }
        when (direction) {
            Direction.Left, Direction.Right -> {
                // Picks the sibling next to the block; from index 2, Left targets index 1, and at
                // either end getOrNull gives null, so nothing is sent. The index < 0 check stops a
                // block missing from its siblings from moving Right onto sibling 0.
                val index = block.siblings.indexOfFirst { it.id == block.id }
                val target = block.siblings.getOrNull(index + if (direction == Direction.Left) -1 else 1)
                if (index < 0 || target == null)
                    return
                if (!view.online) {
                    state.update {
                        it.copy(
                            status = AvailabilityStatus.Offline
                        )
                    }
                    return
                }
                // Unlike the block-only check above, any pending action at all holds back a block
                // change.
                if (pendingActions.isNotEmpty()) {
                    state.update { it.copy(status = AvailabilityStatus.Waiting) }
                    return
                }
                if (!host.sendRequest("block", targetId = target.id)) {
                    setUnavailable()
                }
            }

            Direction.Up, Direction.Down -> {
                // Uses the target chosen when the entry was queued, or else computes one from the
                // current selection; a one-item list wraps back to the same index, and nothing is
                // sent.
                val nextId = targetIndex
                    ?: findNextIndex(
                        entries,
                        block.selectedIndex,
                        direction
                    ) ?: return
                if (block.selectedIndex == nextId)
                    return
                if (!host.sendRequest("select", nextId, block.id)) {
                    setUnavailable()
                }
            }

            Direction.Confirm -> {
                // Nothing happens when no item has the selected index. A completed value of 0
                // sends uncomplete, and only while stepping; any other value sends complete.
                val dot = entries.firstOrNull { it.key.index == block.selectedIndex } ?: return
                val completed = dot.completed
                if (completed == 0 && !state.value.stepping) return
                if (!host.sendRequest(if (completed == 0) "uncomplete" else "complete", blockId = block.id)) {
                    setUnavailable()
                }
            }
        }
    }

    fun setFillScale(scale: Float) {
        // NaN and infinite inputs are ignored. The clamped scale is sent only when it differs from
        // the host's current value, so pressing past a limit sends nothing once that value is
        // reached.
        if (canAdjust() && state.value.adjusting && scale.isFinite()) {
            val current = host.uiState.value.projection.calibration.fillScale
            val clamped = PatternPoints.clampFraction(scale)
            if (clamped != current) {
                host.send(ControlMessage(type = "control", action = "cell_fill_scale", value = clamped.toDouble()))
            }
        }
    }

    /**
     * Set when a request or the worker signal fails; stopStepping clears it, and so does the next
     * advance that gets past the pending-block check.
     */
    private fun setUnavailable() {
        state.update { it.copy(status = AvailabilityStatus.Unavailable) }
    }
}
