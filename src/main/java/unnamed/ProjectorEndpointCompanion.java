/*
 * Returns the one shared serializer instance, so every call gives the same
 * ProjectorEndpointSerializer object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** ProjectorEndpoint.Companion: gives the endpoint's serializer. */
public final class ProjectorEndpointCompanion {
    public final KSerializer serializer() {
        return ProjectorEndpointSerializer.INSTANCE;
    }
}
