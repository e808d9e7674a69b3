/*
 * An immutable triple whose counts are stored exactly as passed; for example, total 5 with pending
 * 2 means three items are done.
 */
package unnamed;

/**
 * A group with the number of its items counted and how many of them are not done
 * (ComposeHelpers.countGroups).
 */
public final class GroupCount {
    public final GroupInfo group;
    public final int total;
    public final int pending;

    public GroupCount(GroupInfo group, int total, int pending) {
        this.group = group;
        this.total = total;
        this.pending = pending;
    }
}
