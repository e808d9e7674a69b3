/*
 * A stateless singleton modifier element that creates g00 nodes. Equality is identity and the hash
 * is a fixed constant.
 */
package unnamed;

final class f00 extends ModifierNodeElement {
   public static final f00 INSTANCE = new f00();

   @Override
   public final Node create() {
      return new g00();
   }

   @Override
   public final void update(Node node) {
      // The node has no state to update.
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return -659549572;
   }

   public f00() {}
}
