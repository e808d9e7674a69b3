package unnamed;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two events are equal when Intrinsics.areEqual holds for their files. hashCode calls file.hashCode(), so file
 * must be non-null.
 */
public final class InstallEvent implements UpdateEvent {
   public final File file;

   public InstallEvent(File file) {
      this.file = file;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InstallEvent)) {
         return false;
      } else {
         InstallEvent event = (InstallEvent)other;
         return Intrinsics.areEqual(this.file, event.file);
      }
   }

   @Override
   public int hashCode() {
      return this.file.hashCode();
   }

   @Override
   public String toString() {
      return "Install(file=" + this.file + ")";
   }
}
