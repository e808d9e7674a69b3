/*
 * Opens the update dialog after a check by setting active on the shared update state, only when
 * the check found a release to offer.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** After a check: a release that may be offered opens the update dialog. */
class StoreUpdate(private val store: UpdateStore, private val available: Boolean) {
    fun run() {
        if (available) {
            // MutableStateFlow.update retries the copy until no other writer got in between, and
            // copy keeps all other fields as they were.
            store.state.update { it.copy(active = true) }
        }
    }
}
