package unnamed;

/**
 * A node that registers with a Requester while attached.
 */
public interface RequesterModifierNode {
}
