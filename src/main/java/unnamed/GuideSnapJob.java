package unnamed;

public final class GuideSnapJob extends BaseSuspendLambda implements TwoArgFunction {
   public final Integer targetIndex;
   public final int axisIndex;
   public final ProjectorReceiver projector;
   public final SnapState snapState;
   public final Provider onSnap;

   public GuideSnapJob(int axisIndex, ProjectorReceiver projector, Integer targetIndex, SnapState snapState, Provider onSnap, SuspendContinuation completion) {
      super(2, completion);
      this.axisIndex = axisIndex;
      this.projector = projector;
      this.targetIndex = targetIndex;
      this.snapState = snapState;
      this.onSnap = onSnap;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      // Runs onSnap only while this job's axisIndex matches the projector's connection id; when a
      // target index is given, the snap state's index must match as well.
      if (this.axisIndex == this.projector.connectionId) {
         if (this.targetIndex != null) {
            if (this.targetIndex == this.snapState.index) {
               this.onSnap.get();
            }
         } else {
            this.onSnap.get();
         }
      }

      return UnitValue.INSTANCE;
   }

   @Override
   public final SuspendContinuation create(SuspendContinuation completion, Object value) {
      return new GuideSnapJob(this.axisIndex, this.projector, this.targetIndex, this.snapState, this.onSnap, completion);
   }

   /**
    * Creates a fresh job with the given completion and runs it at once, returning unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      TaskScope taskScope = (TaskScope)scope;
      GuideSnapJob job = (GuideSnapJob)this.create((SuspendContinuation)completion, taskScope);
      UnitValue unit = UnitValue.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }
}
