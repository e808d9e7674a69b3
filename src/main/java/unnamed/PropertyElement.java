/*
 * Element that carries one function and hands it to a PropertyNode. create hands it to a new node,
 * and update writes it into an existing node in place.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class PropertyElement extends NodeElement {
   public final Function1 value;

   public PropertyElement(Function1 value) {
      this.value = value;
   }

   @Override
   public final ChainNode create() {
      PropertyNode node = new PropertyNode();
      node.value = this.value;
      return node;
   }

   @Override
   public final void update(ChainNode node) {
      ((PropertyNode)node).value = this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Elements are equal only when they hold the very same function object, compared by
         // reference.
         return !(other instanceof PropertyElement) ? false : (this.value == ((PropertyElement)other).value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}
