package unnamed;

import kotlin.coroutines.Continuation;

public interface Handler {
   /**
    * Suspending handler that may emit into collector before it completes.
    */
   Object handle(MutableState collector, Continuation continuation);
}
