/*
 * Refreshes update state for an owner, choosing the action by kind. Kind 0 collects host events
 * into a StateCheck. Kind 1 fetches release info on the IO dispatcher, starts a store update, and
 * writes the outcome into the owner's state flow. Any other kind sends an idle event to the
 * owner's queue.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StateRefresher(
    private val kind: Byte,
    private val owner: RefreshOwner,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val host = owner.host
                host.events.collect(StateCheck(owner, 1))
            }

            1 -> {
                val host = owner.host
                val flow = owner.state
                val hasUpdate = UpdateState.Available
                val noUpdate = UpdateState.Idle
                try {
                    val result: ReleaseInfo? =
                        withContext(Dispatchers.IO) { FetchAction(host, 0).run() }
                    val available = result != null && result.enabled && !host.isSuppressed()
                    val store = host.store
                    // The launched update runs in the store's scope, and this method does not wait
                    // for it.
                    store.scope.launch { StoreUpdate(store, available).run() }
                    owner.pending = null
                    // The compare-and-set retry loop keeps concurrent writers from overwriting
                    // each other's changes. For example, a null result sets status Idle and keeps
                    // the old updateFound value. The count is always reset to 0.
                    setState@ while (true) {
                        val old = flow.value
                        val state = if (result == null) noUpdate else hasUpdate
                        // Once updateFound is true it stays true. Otherwise it becomes true only
                        // when a release was fetched and the host is not suppressed.
                        val hasRemote = old.updateFound || result != null && !host.isSuppressed()
                        if (flow.compareAndSet(
                                old,
                                old.copy(updateFound = hasRemote, status = state, release = result, count = 0)
                            )
                        ) break@setState
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation is not recorded as a failed check.
                    throw e
                } catch (e: Exception) {
                    // A failure keeps the existing release and sets status Ready if an update is
                    // still pending. Otherwise the status comes from the source's release.
                    while (true) {
                        val old = flow.value
                        val state = if (owner.source.state.value.release != null) hasUpdate else noUpdate
                        if (
                            flow.compareAndSet(
                                old,
                                old.copy(
                                    status = if (owner.pending != null) UpdateState.Ready else state,
                                    error = UpdateError.CheckFailed
                                )
                            )
                        ) break
                    }
                }
            }

            else -> {
                owner.queue.send(IdleEvent)
            }
        }

    }
}
