/*
 * A snapshot that can only be read: getReadOnly is true, there is no write observer and
 * recordModified throws. The snapshots counter tracks holders. nestedActivated raises it,
 * nestedDeactivated lowers it and closes the snapshot at zero, and dispose drops the snapshot's
 * own hold once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Reference-counted read-only snapshot that starts at one holder. Writes always throw.
 */
public final class ReadonlySnapshot extends Snapshot {
   public final Function1 readObserver;
   public int snapshots;

   public ReadonlySnapshot(long id, SnapshotIdSet invalidSet, Function1 readObserver) {
      super(id, invalidSet);
      this.readObserver = readObserver;
      this.snapshots = 1;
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
      ++this.snapshots;
   }

   @Override
   public void nestedDeactivated() {
      // closeAndReleasePinning() runs when the last holder releases.
      if (--this.snapshots == 0) {
         this.closeAndReleasePinning();
      }
   }

   @Override
   public void dispose() {
      // The flag disposed makes this run once. Later calls do nothing.
      if (!this.disposed) {
         // Example: with one nested holder the count is 2. dispose takes it to 1, and the nested
         // holder's deactivation then takes it to 0, which closes the snapshot.
         this.nestedDeactivated();
         this.disposed = true;
         // releasePinnedSnapshotLocked runs only while SnapshotKt.lock is held.
         synchronized (SnapshotKt.lock) {
            this.releasePinnedSnapshotLocked();
         }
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
      SnapshotKt.validateOpen(this);
      // The child is made only after validateOpen has run. It gets this snapshot's id and invalid
      // set, a read observer merged from the new one and this one, and this snapshot as its
      // parent.
      return new NestedReadonlySnapshot(this.id, this.invalid, SnapshotKt.mergedReadObserver(readObserver, this.readObserver, true), this);
   }
}
