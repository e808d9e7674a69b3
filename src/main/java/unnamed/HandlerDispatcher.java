/*
 * Holds the back-gesture state that subclasses share and change: a deque of registered handlers,
 * the gesture state with the handler and input that own the running gesture, and the sink that
 * gesture events go to. Subclasses supply registration with a priority, lookup of a handler by
 * priority and the recomputation of the enabled state.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The back-gesture bookkeeping of a dispatcher: registered handlers (newest first), the gesture
 * state (0 idle) with its active handler and input, and where gesture events are sent.
 */
public abstract class HandlerDispatcher {
    public final ArrayDeque handlers = new ArrayDeque();
    public int gestureState;
    public BackHandler activeHandler;
    public BackInput activeInput;
    public EventSink events;

    public abstract void updateEnabled();

    public abstract void register(ProjectorSessionController controller, BackInput input, int priority);

    public abstract BackHandler findHandler(int priority);

    /**
     * Receives the events of a gesture.
     */
    public interface EventSink {
        void send(Object key, Object event);
    }
}
