/*
 * Base list whose index-based add, addAll, remove and set always throw
 * UnsupportedOperationException. equals, hashCode, indexOf and lastIndexOf rely on iteration alone
 * and follow the java.util.List rules for these methods. subList returns a SubListView over this
 * list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
   public ReadOnlyList() {
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Any List with the same size and pairwise equal elements (null matching null) is equal,
    * whatever its class. Sizes are checked first, so the other iterator never runs out before this
    * one.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         Collection otherCollection = (Collection) other;
         if (size() == otherCollection.size()) {
            Iterator otherIterator = otherCollection.iterator();
            Iterator iterator = iterator();
            do {
               if (!iterator.hasNext()) {
                  return true;
               }
            } while (Intrinsics.areEqual(iterator.next(), otherIterator.next()));
         }
         return false;
      }
   }

   /**
    * Same formula as java.util.List: for elements 1 and 2, (31*1+1)*31+2 = 994, and an empty list
    * gives 1.
    */
   @Override
   public final int hashCode() {
      Iterator iterator = iterator();
      int result = 1;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         result = result * 31 + (element != null ? element.hashCode() : 0);
      }
      return result;
   }

   /**
    * Returns the first matching position or -1; areEqual lets null be searched for.
    */
   @Override
   public int indexOf(Object element) {
      int index = 0;
      Iterator iterator = iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         if (Intrinsics.areEqual(item, element)) {
            return index;
         }

         ++index;
      }

      return -1;
   }

   @Override
   public Iterator iterator() {
      return new IndexedIterator(this, (byte) 0);
   }

   /**
    * Walks back from the end, and after previous() returns a match, nextIndex() is that match's
    * index. For a, b, a, looking for a gives 2.
    */
   @Override
   public int lastIndexOf(Object element) {
      ListIterator iterator = this.listIterator(this.size());

      while (iterator.hasPrevious()) {
         if (Intrinsics.areEqual(iterator.previous(), element)) {
            return iterator.nextIndex();
         }
      }

      return -1;
   }

   @Override
   public ListIterator listIterator() {
      return new IndexListIterator(this, 0);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return new SubListView(this, fromIndex, toIndex);
   }

   @Override
   public ListIterator listIterator(int index) {
      return new IndexListIterator(this, index);
   }

   public ReadOnlyList(int unused) {
   }
}
