package unnamed;

/** Stands in for Compose: the marker rememberedValue returns for a slot never written. */
public final class EmptySentinel {
    EmptySentinel() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
