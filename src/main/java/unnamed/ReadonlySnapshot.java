package unnamed;

/**
 * Reference-counted read-only snapshot that starts at one holder. Writes always throw.
 */
public final class ReadonlySnapshot extends Snapshot {
   public final x10 readObserver;
   public int snapshots;

   public ReadonlySnapshot(long id, SnapshotIdSet invalidSet, x10 readObserver) {
      super(id, invalidSet);
      this.readObserver = readObserver;
      this.snapshots = 1;
   }

   @Override
   public x10 getReadObserver() {
      return this.readObserver;
   }

   @Override
   public x10 getWriteObserver() {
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
         this.nestedDeactivated();
         this.disposed = true;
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
   public Snapshot takeNestedSnapshot(x10 readObserver) {
      SnapshotKt.validateOpen(this);
      return new NestedReadonlySnapshot(this.id, this.invalid, SnapshotKt.mergedReadObserver(readObserver, this.readObserver, true), this);
   }
}
