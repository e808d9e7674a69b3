/*
 * Shares the parent's id and invalid set and adds only a read observer on top. Making one tells
 * the parent that a nested snapshot is active, and the first dispose tells it that the nested
 * snapshot has ended, which keeps the parent's count balanced. Writes throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A read-only snapshot nested in a parent snapshot (ReadonlySnapshot.takeNestedSnapshot).
 */
public final class NestedReadonlySnapshot extends Snapshot {
    public final Function1 readObserver;
    public final ReadonlySnapshot parent;

    public NestedReadonlySnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, ReadonlySnapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        // Runs in the constructor, so every instance is counted before it can be used.
        parent.nestedActivated();
    }

    @Override
    public Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public Function1 getWriteObserver() {
        return null;
    }

    @Override
    public boolean getReadOnly() {
        return true;
    }

    @Override
    public void nestedActivated() {
    }

    @Override
    public void nestedDeactivated() {
    }

    @Override
    public void dispose() {
        // disposed stops a second call from decrementing the parent twice.
        if (!this.disposed) {
            this.disposed = true;
            this.parent.nestedDeactivated();
        }
    }

    @Override
    public void notifyObjectsInitialized() {
    }

    @Override
    public void recordModified(StateObject state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public Snapshot takeNestedSnapshot(Function1 readObserver) {
        // Merges the new observer with this one so that reads reach both; passing parent, not
        // this, keeps the nesting one level deep.
        return new NestedReadonlySnapshot(this.id, this.invalid, SnapshotKt.mergedReadObserver(readObserver, this.readObserver, true), this.parent);
    }
}
