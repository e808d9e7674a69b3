/*
 * Returns the one shared serializer instance, so every call gives the same
 * ProjectorStateDeltaSerializer object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** ProjectorStateDelta.Companion: gives the delta's serializer. */
public final class ProjectorStateDeltaCompanion {
    public final KSerializer serializer() {
        return ProjectorStateDeltaSerializer.INSTANCE;
    }
}
