package unnamed;

/**
 * Marks a Java collection that Kotlin maps to its read-only collection type.
 */
public interface jc0 {
}
