/*
 * Runs one remote-control request as a coroutine body that never suspends and returns Boolean TRUE
 * or FALSE as its result. It reads the receiver's session controller and checks that the session
 * id captured in projection still matches the live state. It then asks the controller for an
 * action, refreshes the name and sends two messages to the connected client. invoke builds a fresh
 * copy through create on each call, so one instance can be launched repeatedly with the same
 * captured arguments.
 */
package unnamed;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A remote step asked for by this device's keys, run on the receiver's dispatcher. It is refused
 * (false) when the session changed since the key press or the session controller makes no action;
 * otherwise the action is queued, shown, and sent to the controller as "remote" with a status.
 */
public final class SendRequestBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectorReceiver receiver;
    public final String kind;
    public final Integer color;
    public final String region;
    public final String blockRegion;
    public final SessionState projection;

    public SendRequestBlock(ProjectorReceiver receiver, String kind, Integer color, String region, String blockRegion, SessionState projection, Continuation continuation) {
        super(2, continuation);
        this.receiver = receiver;
        this.kind = kind;
        this.color = color;
        this.region = region;
        this.blockRegion = blockRegion;
        this.projection = projection;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendRequestBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendRequestBlock(receiver, kind, color, region, blockRegion, projection, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProjectorReceiver receiver = this.receiver;
        ProjectorSessionController store = receiver.store;
        // areEqual treats two nulls as equal, so a request made with no session still goes ahead
        // while the state has none either.
        if (!Intrinsics.areEqual(((SessionState) store.state).sessionId, projection.sessionId)) {
            return Boolean.FALSE;
        }
        // Each attempt gets a fresh random UUID string as its action id.
        SessionAction action = store.createAction(kind, UUID.randomUUID().toString(), color, region, blockRegion);
        if (action == null) {
            return Boolean.FALSE;
        }
        receiver.syncName();
        ProjectorSocketServer server = receiver.connection;
        // Without a connection the action stays queued and the method still returns TRUE. With a
        // connection, the remote message is sent before the status.
        if (server != null) {
            server.sendToClient(ReceiverEvent.remoteMessage(action));
            server.sendToClient(store.statusMessage(null));
        }
        return Boolean.TRUE;
    }
}
