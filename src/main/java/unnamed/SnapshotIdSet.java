package unnamed;

/**
 * The set of snapshot ids that a snapshot treats as invalid.
 */
public final class SnapshotIdSet {
}
