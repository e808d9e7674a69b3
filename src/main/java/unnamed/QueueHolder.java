/*
 * queue is untyped and stays null until something assigns it.
 */
package unnamed;

/**
 * Holds the queue of pending callbacks (a PendingCallbacks) flushed on start.
 */
public final class QueueHolder {
    public Object queue;
}
