/*
 * Routes the server's events to one receiver. dispatch launches a GuideSnapJob on the receiver's
 * coroutine scope and passes it the id fixed here, the optional counter value and this holder, so
 * the job can compare them with the live fields.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The server's link back to the receiver, tagged with the connection id current when the server
 * was made. Events run on the receiver's scope through GuideSnapJob, and only while that id is
 * still current; an event given a counter value runs only if counter has not moved on since.
 */
public final class ListenerHolder {
    public final ProjectorReceiver receiver;
    public final int id;
    /**
     * Volatile, so a job running on another thread reads the latest value when it checks whether
     * counter has moved on.
     */
    public volatile int counter;

    public ListenerHolder(ProjectorReceiver receiver, int id) {
        this.receiver = receiver;
        this.id = id;
    }

    public final void dispatch(Integer counter, ReceiverEvent event) {
        ProjectorReceiver receiver = this.receiver;
        BuildersKt.launch(receiver.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuideSnapJob(id, receiver, counter, this, event, null));
    }
}
