package unnamed;

public final class ProjectorMessageSerializerProvider {
    /**
     * Returns the shared ProvidedSerializer.INSTANCE on every call.
     */
    public final ValueSerializer serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
