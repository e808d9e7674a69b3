/*
 * Wraps a font weight number that must lie in 1..1000. At class load it builds the nine weights
 * 100 through 900, and exposes four of them under names. Ordering, equality and hashing all use
 * only the weight field.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Weights compare, equal and hash by the number alone. Normal, Medium, SemiBold (same instance as
 * W600) and Bold are 400, 500, 600 and 700.
 */
public final class FontWeight implements Comparable {
   public static final FontWeight W600;
   public static final FontWeight Normal;
   public static final FontWeight Medium;
   public static final FontWeight SemiBold;
   public static final FontWeight Bold;
   public final int weight;

   static {
      // Slots 0 to 8 hold weights 100 to 900 in rising order, and the named constants fill slots 3
      // to 6.
      FontWeight[] weights = new FontWeight[9];
      weights[0] = new FontWeight(100);
      weights[1] = new FontWeight(200);
      weights[2] = new FontWeight(300);
      FontWeight w400 = new FontWeight(400);
      FontWeight w500 = new FontWeight(500);
      W600 = new FontWeight(600);
      FontWeight w700 = new FontWeight(700);
      FontWeight w800 = new FontWeight(800);
      FontWeight w900 = new FontWeight(900);
      Normal = w400;
      Medium = w500;
      SemiBold = W600;
      Bold = w700;
      weights[3] = Normal;
      weights[4] = Medium;
      weights[5] = SemiBold;
      weights[6] = Bold;
      weights[7] = w800;
      weights[8] = w900;
      CollectionsKt.listOf(weights);
   }

   /**
    * The upper bound is written as weight < 1001, so 1000 passes and 1001 throws.
    */
   public FontWeight(int weight) {
      this.weight = weight;
      // Only weights from 1 to 1000 inclusive pass. Anything else throws IllegalArgumentException.
      if (!(1 <= weight && weight < 1001)) {
         Intrinsics.throwIllegalArgument("Font weight can be in range [1, 1000]. Current value: " + weight);
      }
   }

   @Override
   public String toString() {
      return "FontWeight(weight=" + this.weight + ')';
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FontWeight)) {
         return false;
      }
      return this.weight == ((FontWeight) other).weight;
   }

   @Override
   public int hashCode() {
      return this.weight;
   }

   @Override
   public int compareTo(Object o) {
      // The argument is cast without a check, so passing anything other than a FontWeight throws
      // ClassCastException. Comparing Normal with Bold gives -1, since 400 < 700.
      return Intrinsics.compare(this.weight, ((FontWeight)o).weight);
   }
}
