package unnamed;

/**
 * The global snapshot (SnapshotKt.globalSnapshot).
 */
public final class GlobalSnapshot {
}
