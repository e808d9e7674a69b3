/*
 * create makes a new node, and update receives an existing node to change in place.
 */
package unnamed;

/**
 * A modifier element that creates a Node and later updates it in place.
 */
public abstract class ModifierNodeElement {
    public abstract Node create();

    public abstract void update(Node node);
}
