/*
 * Stateless singleton element: create always builds a FillNode with the same fixed arguments,
 * update changes nothing, and equality is identity with a constant hash.
 */
package unnamed;

public final class FillElement extends NodeElement {
   public static final FillElement INSTANCE = new FillElement();

   @Override
   public final ChainNode create() {
      return new FillNode(0, null, 15);
   }

   @Override
   public final void update(ChainNode node) {
      FillNode fillNode = (FillNode)node;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return 1739042953;
   }
}
