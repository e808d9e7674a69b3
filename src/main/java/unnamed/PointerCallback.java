/*
 * Function1 adapter: invoke casts its argument to PointerBatch, passes it to handler.onTouchEvent
 * and returns Unit; kind is stored but not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a cancelling pointer event to the handler. kind is the tag the caller passes.
 */
public final class PointerCallback implements Function1 {
    public final PointerInputHandler handler;
    public final byte kind;

    public PointerCallback(PointerInputHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object batch) {
        handler.onTouchEvent((PointerBatch) batch);
        return Unit.INSTANCE;
    }
}
