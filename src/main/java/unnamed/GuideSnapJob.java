/*
 * Coroutine body that runs a captured event only if it is still current: the connection id must
 * match the receiver's, and a given counter must match the listener's. The body never suspends and
 * always returns Unit. create copies the captured values into a new instance bound to the given
 * completion. invoke builds such a copy and runs its body at once, so the event has already run or
 * been skipped when invoke returns.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GuideSnapJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Integer counter;
   public final int connectionId;
   public final ProjectorReceiver receiver;
   public final ListenerHolder listener;
   public final Function0 event;

   public GuideSnapJob(int connectionId, ProjectorReceiver receiver, Integer counter, ListenerHolder listener, Function0 event, Continuation completion) {
      super(2, completion);
      this.connectionId = connectionId;
      this.receiver = receiver;
      this.counter = counter;
      this.listener = listener;
      this.event = event;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Runs the event only while this job's connectionId is still the receiver's connection id;
      // when a counter value is given, the listener's counter must still have it as well.
      if (this.connectionId == this.receiver.connectionId) {
         if (this.counter != null) {
            if (this.counter == this.listener.counter) {
               this.event.invoke();
            }
         } else {
            this.event.invoke();
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Each start gets a fresh instance that carries the same captured values.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new GuideSnapJob(this.connectionId, this.receiver, this.counter, this.listener, this.event, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope taskScope = (CoroutineScope)scope;
      GuideSnapJob job = (GuideSnapJob)this.create(taskScope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body's result is not needed here, because the body always yields Unit.
      job.invokeSuspend(unit);
      return unit;
   }
}
