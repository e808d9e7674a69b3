/*
 * An immutable group identity that stores only its integer id.
 */
package unnamed;

/**
 * One group of items in a GroupSnapshot, by id.
 */
public final class GroupInfo {
    public final int id;

    public GroupInfo(int id) {
        this.id = id;
    }
}
