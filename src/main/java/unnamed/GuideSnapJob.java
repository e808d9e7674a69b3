package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GuideSnapJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Integer targetIndex;
   public final int axisIndex;
   public final ProjectorReceiver projector;
   public final ListenerHolder snapState;
   public final Function0 onSnap;

   public GuideSnapJob(int axisIndex, ProjectorReceiver projector, Integer targetIndex, ListenerHolder snapState, Function0 onSnap, Continuation completion) {
      super(2, completion);
      this.axisIndex = axisIndex;
      this.projector = projector;
      this.targetIndex = targetIndex;
      this.snapState = snapState;
      this.onSnap = onSnap;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Runs onSnap only while this job's axisIndex matches the projector's connection id; when a
      // target index is given, the snap state's index must match as well.
      if (this.axisIndex == this.projector.connectionId) {
         if (this.targetIndex != null) {
            if (this.targetIndex == this.snapState.counter) {
               this.onSnap.invoke();
            }
         } else {
            this.onSnap.invoke();
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new GuideSnapJob(this.axisIndex, this.projector, this.targetIndex, this.snapState, this.onSnap, completion);
   }

   /**
    * Creates a fresh job with the given completion and runs it at once, returning unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope taskScope = (CoroutineScope)scope;
      GuideSnapJob job = (GuideSnapJob)this.create(taskScope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }
}
