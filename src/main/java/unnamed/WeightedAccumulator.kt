/*
 * Adds each reduced input to a running total that starts at zero.
 */
package unnamed

class WeightedAccumulator(
    private val index: Int,
    private val processor: Reducer,
) {
    private var total: Float = 0f

    suspend fun accumulate(value: Float) {
        total += processor.reduce(value)
    }
}
