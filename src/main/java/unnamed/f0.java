package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * size() always reports whatever a() returns.
 */
public abstract class f0 extends AbstractCollection implements Collection, jc0 {
   public abstract int a();

   @Override
   public final int size() {
      return this.a();
   }
}
