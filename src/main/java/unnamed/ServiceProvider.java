/*
 * Factory function chosen by kind. Kind 0 builds a new ProjectorSession from the application and
 * the receiver held in its receiverLazy, and any other kind builds a new ProjectorReceiver. Every
 * invoke returns a new object; only the receiver handed to a session comes from the application's
 * lazy.
 */
package unnamed;

import com.briroria.pixel.projector.ProjectorApplication;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
   public final byte kind;
   public final ProjectorApplication application;

   public ServiceProvider(ProjectorApplication application, byte kind) {
      this.kind = kind;
      this.application = application;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            return new ProjectorSession(application, (ProjectorReceiver) application.receiverLazy.getValue());
         }
         default: {
            return new ProjectorReceiver(application);
         }
      }
   }
}
