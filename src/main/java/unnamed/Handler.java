package unnamed;

public interface Handler {
   /**
    * Suspending handler that may emit into collector before it completes.
    */
   Object handle(EmissionSink collector, SuspendContinuation continuation);
}
