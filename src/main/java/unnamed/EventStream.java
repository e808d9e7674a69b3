/*
 * A static helper that forwards to Flow.collect; the result is either the completion value or the
 * suspension marker, and callers must return that marker upward.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines Flow.collect called with an explicit continuation, for Kotlin callers (Kotlin
 * can't pass a continuation to a suspending function itself).
 */
public final class EventStream {
    private EventStream() {
    }

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
