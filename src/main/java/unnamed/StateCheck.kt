/*
 * update applies its transform atomically, so Checking, a cleared error and hasChecked are all
 * visible before the refresher starts.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Kind 1: each host event runs one update check (StateRefresher kind 1), marked Checking while it runs. */
class StateCheck(private val owner: RefreshOwner, private val kind: Byte) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.state.update { it.copy(status = UpdateState.Checking, error = null, hasChecked = true) }
        StateRefresher(1, owner).run()
    }
}
