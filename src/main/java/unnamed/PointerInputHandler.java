/*
 * Subclasses decide for each batch whether to take the gesture, and interceptOutOfBounds is a
 * public flag that each handler carries.
 */
package unnamed;

/**
 * Receives the pointer events of an interop node. onTouchEvent answers whether the handler takes
 * the gesture.
 */
public abstract class PointerInputHandler {
    public boolean interceptOutOfBounds;

    public abstract boolean onTouchEvent(PointerBatch batch);
}
