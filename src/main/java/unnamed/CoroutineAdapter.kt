/*
 * Adapts the values of an upstream flow before passing them to a wrapped collector, choosing the
 * mapping by kind. Kind 0 and any kind other than 1 read a FlagState, while kind 1 reads an
 * ItemsHolder.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CoroutineAdapter(
    private val delegate: FlowCollector<Any?>,
    private val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val state = value as FlagState
                // True when the flag is set or a pending value exists, so a set flag with no
                // pending value still emits true.
                delegate.emit(state.isSet || state.pending.value != null)
            }

            1 -> {
                val items = value as ItemsHolder
                // Elements that are not Tagged are dropped.
                delegate.emit(items.items.mapNotNull { it as? Tagged })
            }

            else -> {
                val state = value as FlagState
                delegate.emit(state.isSet)
            }
        }
    }
}
