/*
 * Turns repeated polling of a producer into a lazily yielded sequence.
 */
package unnamed

class PollingEmitter(
    private val source: Producer,
) {
    suspend fun SequenceScope<Any?>.run() {
        while (true) {
            // A null result ends the sequence, so null is never yielded.
            val next = source.poll() ?: break
            yield(next)
        }
    }

}
