/*
 * An immutable holder whose only field is read by the remote colours panel.
 */
package unnamed;

/** What the remote colours panel shows about the controller: its availability (null when available). */
public final class RemoteViewModel {
    public final AvailabilityStatus connectionState;

    public RemoteViewModel(AvailabilityStatus connectionState) {
        this.connectionState = connectionState;
    }
}
