/*
 * Wraps a flow so that each collection goes through a CoroutineAdapter of the chosen kind. Any
 * kind other than 0 or 1 is passed on as 2, which the adapter handles with its default branch.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val delegate: Flow<Any?>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> delegate.collect(CoroutineAdapter(collector, 0))
            1 -> delegate.collect(CoroutineAdapter(collector, 1))
            else -> delegate.collect(CoroutineAdapter(collector, 2))
        }
    }
}
