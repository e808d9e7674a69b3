/*
 * Wraps a PointerInputHandler as a function over a PointerBatch and stores in the controller
 * whether the handler took the batch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a pointer event to the handler and records in the controller whether the handler took
 * it (DispatchState in store). kind is the tag the caller passes.
 */
public final class DispatchCallback implements Function1 {
    public final ProjectorSessionController controller;
    public final PointerInputHandler handler;
    public final byte kind;

    public DispatchCallback(ProjectorSessionController controller, PointerInputHandler handler, byte kind) {
        this.controller = controller;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object batch) {
        // true sets Dispatching and false sets NotDispatching; the store is overwritten on every
        // batch.
        controller.store = handler.onTouchEvent((PointerBatch) batch) ? DispatchState.Dispatching : DispatchState.NotDispatching;
        return Unit.INSTANCE;
    }
}
