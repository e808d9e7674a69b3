/*
 * Immutable wrapper around the gesture's event info, which is set once in the constructor.
 */
package unnamed;

/**
 * Tells listeners that a back gesture started with event.
 */
public final class BackStartedEvent {
    public final BackEventInfo event;

    public BackStartedEvent(BackEventInfo event) {
        this.event = event;
    }
}
