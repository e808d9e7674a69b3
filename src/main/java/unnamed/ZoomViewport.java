/*
 * A do-nothing two-argument callback: the constructor ignores its kind, and invoke discards both
 * sizes and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ProjectionView's viewport callback until one is set. The tree only makes kind 8, which takes the
 * view size and does nothing with it.
 */
public final class ZoomViewport implements Function2 {
    public ZoomViewport(byte kind) {
    }

    @Override
    public Object invoke(Object width, Object height) {
        return Unit.INSTANCE;
    }
}
