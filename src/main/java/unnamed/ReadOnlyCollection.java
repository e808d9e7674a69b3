/*
 * Subclasses supply count() and iterator(). AbstractCollection builds contains, toArray and the
 * rest on those two, and its add throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Base of read-only collections: size() always reports whatever count() returns, and adding is not
 * supported.
 */
public abstract class ReadOnlyCollection extends AbstractCollection implements Collection, KMappedMarker {
   public abstract int count();

   @Override
   public final int size() {
      return this.count();
   }
}
