/*
 * Runs one server event against the receiver when invoked, as a Function0 that returns Unit. The
 * connection is read once at the start, and every branch that sends checks it for null, so events
 * that come when there is no server still update state but send nothing. Kinds 5 and 6 read
 * message, so they need the three-argument constructor.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What the receiver does for one server event, chosen by kind: 0 the pairing was rotated, 1 the
 * server is listening, 2 the active client closed, 3 the server failed, 4 a controller proved
 * itself, 5 a frame from the active client, 6 a control from this device's own keys.
 */
public final class ReceiverEvent implements Function0 {
    public final ProjectorReceiver receiver;
    public final byte kind;
    public final ProjectorMessage message;

    public ReceiverEvent(ProjectorReceiver receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
        this.message = null;
    }

    public ReceiverEvent(ProjectorReceiver receiver, byte kind, ProjectorMessage message) {
        this.receiver = receiver;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        ProjectorReceiver receiver = this.receiver;
        // server is null when no connection is held, and it is not read again during the branch.
        ProjectorSocketServer server = receiver.connection;
        switch (kind) {
            case 0:
                if (server != null) {
                    // Passes the addresses currently held in uiState.
                    receiver.updatePairing(server, receiver.uiState.getValue().addresses);
                }
                break;
            case 1:
                receiver.setFlags(false, true, 1021);
                break;
            case 2:
                // Block requests need a connected controller, so they go with it.
                receiver.store.dropBlockActions();
                receiver.setFlags(false, false, 1022);
                receiver.syncName();
                break;
            case 3:
                // The connection is stopped before the error is recorded.
                receiver.stopConnection();
                receiver.setError("server_failed");
                break;
            case 4:
                receiver.setFlags(true, false, 1022);
                if (server != null) {
                    // Actions still waiting for the controller are sent again, then the status.
                    for (Object action : ((SessionState) receiver.store.state).pendingActions) {
                        // Each action is wrapped by remoteMessage. The entries are cast to
                        // SessionAction, so pendingActions must hold only those.
                        server.sendToClient(ReceiverEvent.remoteMessage((SessionAction) action));
                    }
                    server.sendToClient(receiver.store.statusMessage(null));
                }
                break;
            case 5:
                // Replies go out in the order handleMessage returned them, after syncName has run.
                List replies = receiver.store.handleMessage(message);
                receiver.syncName();
                if (server != null) {
                    for (Object reply : replies) {
                        server.sendToClient((ProjectorMessage) reply);
                    }
                }
                break;
            // Any kind other than 0 to 5 lands here, not only 6.
            default:
                // Sent for the current session; errors stay here, the rest keeps the controller
                // in step.
                String sessionId = ((SessionState) receiver.store.state).sessionId;
                List results = receiver.store.handleMessage(ProjectorMessage.copy(message, sessionId, null, null, null, null, 0, 0.0, 0.0, null, 2147483631));
                receiver.syncName();
                if (server != null) {
                    for (Object reply : results) {
                        if (!"error".equals(((ProjectorMessage) reply).type)) {
                            server.sendToClient((ProjectorMessage) reply);
                        }
                    }
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** A "remote" message carrying one pending action, as the session controller sends them. */
    public static ProjectorMessage remoteMessage(SessionAction action) {
        return new ProjectorMessage("remote", null, null, 0L, null, null, null, null, null, null, null, 0.0, 0.0, 0.0, action, 0, null, 2013265918);
    }
}
