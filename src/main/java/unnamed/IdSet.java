/*
 * Contract for adding node ids and for removing one while reporting whether it was present.
 */
package unnamed;

/**
 * A set of node ids.
 */
public interface IdSet {
    /** Returns whether the id was in the set. */
    boolean removeId(int id);

    void addId(int id);
}
