/*
 * Interface with a single getter that returns the FocusOwner of a node tree.
 */
package unnamed;

/**
 * The owner of a node tree, which holds its focus owner.
 */
public interface NodeOwner {
    FocusOwner getFocusOwner();
}
