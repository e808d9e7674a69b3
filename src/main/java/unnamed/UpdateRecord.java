/*
 * serializer returns the same shared ProjectorReceiverSavedSerializer instance on every call, for
 * encoding and decoding the saved state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** ProjectorReceiverSaved.Companion: gives the saved state's serializer. */
public final class UpdateRecord {
    public final KSerializer serializer() {
        return ProjectorReceiverSavedSerializer.INSTANCE;
    }
}
