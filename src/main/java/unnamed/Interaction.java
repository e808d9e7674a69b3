package unnamed;

/** An interaction of a UI node (library code). */
public interface Interaction {
}
