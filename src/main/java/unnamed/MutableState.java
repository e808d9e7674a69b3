package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A collector that takes values by a suspending emit.
 */
public interface MutableState {
    Object emit(Object value, Continuation continuation);
}
