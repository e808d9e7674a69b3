/*
 * An immutable holder around one ActionEvent, fixed at construction, which may be null.
 */
package unnamed;

/**
 * Wraps a gesture event.
 */
public final class EventWrapper {
    public final ActionEvent event;

    public EventWrapper(ActionEvent event) {
        this.event = event;
    }
}
