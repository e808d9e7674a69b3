/*
 * Single-method callback that takes a flow collector and a continuation, returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Handler {
   Object handle(FlowCollector collector, Continuation continuation);
}
