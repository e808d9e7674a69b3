/*
 * Adapts an ActionSpec to the ActionBase callbacks. Completion is routed by the owner's variant:
 * variant 0 runs a Dispatcher's callback, and every other variant hands the owner to an
 * ActionHost. The wrapper's own enabled flag is combined with the owner's to decide whether it is
 * active.
 */
package unnamed;

public final class ActionWrapper extends ActionBase {
   public final ActionSpec owner;
   public boolean enabled = true;

   public ActionWrapper(ActionSpec owner, ActionRegistry registry) {
      super();
      this.registry = registry;
      this.active = owner.enabled;
      this.owner = owner;
   }

   @Override
   public final void handleCancel() {
      switch(this.owner.variant) {
      }

   }

   @Override
   public final void handleComplete() {
      ActionSpec owner = this.owner;
      switch(owner.variant) {
      case 0:
         ((Dispatcher)owner.target).callback.run();
         break;
      default:
         ((ActionHost)owner.target).handle(owner);
      }

   }

   @Override
   public final void handleProgress(ActionEvent event) {
      new EventWrapper(event);
      switch(this.owner.variant) {
      }

   }

   @Override
   public final void handleStart(ActionEvent event) {
      event.getClass();
      new EventWrapper(event);
      switch(this.owner.variant) {
      }

   }

   /**
    * Active only when both this wrapper and its owner are enabled, so disabling either one
    * deactivates it.
    */
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      boolean active;
      if(enabled && this.owner.enabled) {
         active = true;
      } else {
         active = false;
      }

      this.setActive(active);
   }
}
