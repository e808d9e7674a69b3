/*
 * Abstract modifier element: create builds a new ChainNode, and update writes into one already
 * built, so an entry can be made once and then refreshed in place.
 */
package unnamed;

/**
 * A modifier element that creates a chain entry and later updates it in place.
 */
public abstract class NodeElement {
    public abstract ChainNode create();

    public abstract void update(ChainNode node);
}
