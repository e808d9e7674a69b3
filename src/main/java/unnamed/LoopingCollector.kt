/*
 * Runs one of two jobs chosen by kind. Kind 0 repeatedly reads values from a worker's stream and
 * applies them through the worker's binding until the scope stops being active. The other kind
 * prepares a source and then invokes a callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class LoopingCollector(
    private val kind: Byte,
    private var scope: Any?,
    private val payload: Any?,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val worker = payload as Worker
                try {
                    val coroutineScope = scope as CoroutineScope
                    // A scope that is already inactive returns before the first read.
                    if (!coroutineScope.isActive) return
                    var value = (worker.stream as Stream).next()
                    while (true) {
                        // Passes the scale values for 6 and 1 along with each value read.
                        worker.update(
                            worker.binding as Binding,
                            value,
                            (worker.scale as Scale).scaled(6f),
                            (worker.scale as Scale).scaled(1f)
                        )
                        if (!coroutineScope.isActive) break
                        value = (worker.stream as Stream).next()
                    }
                } finally {
                    // Clears the worker's job reference even after an exception or cancellation.
                    worker.job = null
                }
            }

            else -> {
                (scope as Source).prepare()
                (payload as Function0<*>).invoke()
            }
        }
    }
}
