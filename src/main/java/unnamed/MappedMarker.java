package unnamed;

/**
 * Marks a Java iterator that Kotlin maps to its read-only iterator type.
 */
public interface MappedMarker {
}
