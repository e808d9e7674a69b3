/*
 * Base of the snapshot types: it fixes the id and invalid set at construction and leaves
 * observers, nesting, writes and disposal to subclasses. The disposed flag is the shared part:
 * closeAndReleasePinning sets it, and from then on SnapshotKt.validateOpen rejects the snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A snapshot of state: id its id, invalid its invalid set, disposed whether it is disposed.
 */
public abstract class Snapshot {
    public final long id;
    public final SnapshotIdSet invalid;
    public boolean disposed;

    public Snapshot(long id, SnapshotIdSet invalid) {
        this.id = id;
        this.invalid = invalid;
    }

    /** The read observer. */
    public abstract Function1 getReadObserver();

    /** The write observer. */
    public abstract Function1 getWriteObserver();

    /** Whether the snapshot is read-only. */
    public abstract boolean getReadOnly();

    /** A nested snapshot was created from this one. */
    public abstract void nestedActivated();

    /** A nested snapshot of this one was deactivated. */
    public abstract void nestedDeactivated();

    /** Disposes the snapshot. */
    public abstract void dispose();

    /** The state objects made in this snapshot were initialized. */
    public abstract void notifyObjectsInitialized();

    /** A state object was written in this snapshot. */
    public abstract void recordModified(StateObject state);

    /** Takes a nested read-only snapshot with the given read observer. */
    public abstract Snapshot takeNestedSnapshot(Function1 readObserver);

    /** Closes the snapshot. */
    public void closeAndReleasePinning() {
        // Only the flag is set here; subclasses that override dispose or pinning decide the rest,
        // and nothing in this class sets disposed back to false.
        this.disposed = true;
    }

    /** Releases the snapshot's pinning; called while holding SnapshotKt.lock. Nothing is pinned here. */
    public void releasePinnedSnapshotLocked() {
    }
}
