/*
 * Continuation frame that stores the resumed result and sets the sign bit of label while keeping
 * its other bits. It then re-enters ListUtils.suspendCall, passing itself and two null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public Object holder;
   public Object result;
   public int label;

   public ResultContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ListUtils.suspendCall(null, null, this);
   }
}
