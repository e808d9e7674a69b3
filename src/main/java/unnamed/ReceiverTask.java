/*
 * A coroutine body for one of two jobs, chosen by kind. The constructor fills either the receiver
 * and event fields or the server field. invoke builds a fresh copy through create and runs it.
 * invokeSuspend never suspends, so either job runs to the end on the thread that starts it. The
 * teardown keeps a fixed order: the session end, then socket closes, then a bounded wait, then
 * stop.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;

/**
 * Two jobs chosen by kind: 1 runs a receiver event on the receiver's scope, 4 tears a server down
 * (sends "ended" to its client, closes every socket, then stops it, which closes the port).
 */
public final class ReceiverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only kind 1 runs the event. Every other value, not just 4, takes the teardown branch and
     * expects server to be set.
     */
    public final byte kind;
    public final ProjectorReceiver receiver;
    public final ReceiverEvent event;
    public final ProjectorSocketServer server;

    public ReceiverTask(ProjectorReceiver receiver, ReceiverEvent event, Continuation continuation, byte kind) {
        // Arity 2 matches Function2's two arguments: the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.event = event;
        this.server = null;
    }

    public ReceiverTask(ProjectorSocketServer server, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = null;
        this.event = null;
        this.server = server;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made per call, so the same lambda can be launched again and again.
        return ((ReceiverTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The fields are copied according to kind, because a kind-1 instance has a null server and
        // the other kind has a null receiver.
        if (kind == 1) {
            return new ReceiverTask(receiver, event, continuation, kind);
        }
        return new ReceiverTask(server, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so this throws only if a failed result is handed in directly.
        ResultKt.throwOnFailure(result);
        if (kind == 1) {
            event.invoke();
            return Unit.INSTANCE;
        }
        ProjectorSocketServer server = this.server;
        if (server != null) {
            // The session end goes first, while the client's socket is still open to receive it.
            server.endSession();
            // WebSocketServer.stop waits for the server's thread while holding the server's lock,
            // and onClose needs that lock: so every socket is closed and let go (up to 5 s)
            // before stop, which then frees the port by the time it returns.
            try {
                for (WebSocket connection : server.getConnections()) {
                    connection.close(CloseFrame.GOING_AWAY, "stopped");
                }
                // The loop polls every 10 ms, at most 500 times, about 5 s in all. If the last
                // socket lets go after 120 ms, it stops after about 12 sleeps.
                for (int wait = 0; wait < 500 && !server.getConnections().isEmpty(); wait++) {
                    Thread.sleep(10);
                }
                server.stop(5000);
            } catch (InterruptedException e) {
                // An interrupt during the wait skips the rest, including stop. The flag is set
                // again so the caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
        return Unit.INSTANCE;
    }
}
