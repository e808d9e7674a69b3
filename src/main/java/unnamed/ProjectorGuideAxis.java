/*
 * Immutable triple of offset, sourceStart and boardSize with value equality. Fields left out by
 * the constructor mask default to 0, and isValid checks each field against its allowed range.
 */
package unnamed;

public final class ProjectorGuideAxis {
   public static final GuideAxisCompanion Companion = new GuideAxisCompanion();
   public final int offset;
   public final int sourceStart;
   public final int boardSize;

   // each bit of mask tells whether the matching value was given
   public ProjectorGuideAxis(int mask, int offset, int sourceStart, int boardSize) {
      // Example: mask 5 (bits 1 and 4) keeps offset and boardSize and sets sourceStart to 0. Mask
      // 0 gives all zeros, as the no-argument constructor does.
      if ((mask & 1) == 0) {
         offset = 0;
      }

      this.offset = offset;
      if ((mask & 2) == 0) {
         sourceStart = 0;
      }

      this.sourceStart = sourceStart;
      if ((mask & 4) == 0) {
         boardSize = 0;
      }

      this.boardSize = boardSize;
   }

   public ProjectorGuideAxis() {
      this(0, 0, 0, 0);
   }

   /**
    * Accepts offset 0 to 9 and sourceStart and boardSize 0 to 1000, all inclusive; any negative
    * value fails.
    */
   public final boolean isValid() {
      if (offset >= 0 && offset < 10) {
         if (sourceStart >= 0 && sourceStart < 1001) {
            if (boardSize >= 0 && boardSize < 1001) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProjectorGuideAxis)) {
         return false;
      } else {
         ProjectorGuideAxis axis = (ProjectorGuideAxis)other;
         if (this.offset != axis.offset) {
            return false;
         } else if (this.sourceStart != axis.sourceStart) {
            return false;
         } else {
            return this.boardSize == axis.boardSize;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same three fields that equals compares, taken in the order offset, sourceStart,
      // boardSize.
      int result = Integer.hashCode(this.offset);
      result = HashCodeUtils.combineInt(this.sourceStart, result * 31, 31);
      return result + Integer.hashCode(this.boardSize);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ProjectorGuideAxis(offset=");
      builder.append(offset);
      builder.append(", sourceStart=");
      builder.append(sourceStart);
      builder.append(", boardSize=");
      builder.append(boardSize);
      builder.append(")");
      return builder.toString();
   }
}
