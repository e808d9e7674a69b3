package unnamed;

/** Stands in for Compose: the composition locals a node is given (kept, not read, by the stand-in). */
public interface CompositionLocalMap {
}
