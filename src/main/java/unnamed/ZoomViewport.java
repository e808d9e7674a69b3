package unnamed;

import kotlin.Unit;

/**
 * ProjectionView's viewport callback until one is set. The tree only makes kind 8, which takes the
 * view size and does nothing with it.
 */
public final class ZoomViewport implements b20 {
    public ZoomViewport(byte kind) {
    }

    @Override
    public Object f(Object width, Object height) {
        return Unit.INSTANCE;
    }
}
