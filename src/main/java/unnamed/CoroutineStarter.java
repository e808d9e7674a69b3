/*
 * Handler that emits SharingCommand.START to the collector once. If the emit suspends, it returns
 * the suspension marker so the caller suspends too; otherwise it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingCommand;

public final class CoroutineStarter implements Handler {
    @Override
    public final Object handle(FlowCollector collector, Continuation continuation) {
        Object result = collector.emit(SharingCommand.START, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
