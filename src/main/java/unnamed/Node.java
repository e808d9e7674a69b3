package unnamed;

/**
 * A modifier node (what a ModifierNodeElement creates; FocusRequester keeps its requester nodes).
 */
public interface Node {
}
