package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProjectorMessageSerializerProvider {
    /**
     * Returns the shared ProjectorMessageSerializer.INSTANCE on every call.
     */
    public final KSerializer serializer() {
        return ProjectorMessageSerializer.INSTANCE;
    }
}
