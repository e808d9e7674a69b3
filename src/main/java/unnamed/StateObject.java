package unnamed;

/**
 * A state object whose records a snapshot reads and writes.
 */
public interface StateObject {
}
