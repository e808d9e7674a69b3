/*
 * Wraps four receiver actions as coroutine bodies that never suspend. invoke builds a fresh copy
 * through create and calls its invokeSuspend directly with Unit, so the chosen action finishes, or
 * throws, before invoke returns Unit. Kind 0 works on the session store, the UI state flow,
 * pairing storage and the socket server in one fixed order. Kind 1 depends on the UI state's
 * online flag and on the server's rotatePairing.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class for four actions chosen by kind. 0 renews pairing and restarts, 1 rotates pairing if
 * not busy, 2 starts the connection, and any other value stops it.
 */
public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ProjectorReceiver receiver;

    public SyncCoroutine(ProjectorReceiver receiver, Continuation continuation, byte kind) {
        // Arity 2: the lambda takes the scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The value returned by invokeSuspend is dropped; every branch returns Unit anyway.
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing: it makes a fresh instance through create and runs it to
        // completion.
        switch (this.kind) {
            case 0:
                ((SyncCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;

            case 1:
                ((SyncCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;

            case 2:
                ((SyncCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;

            default:
                ((SyncCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // kind and receiver are copied to the new instance, and any unknown kind becomes 3,
        // which invokeSuspend handles in its default branch.
        switch (this.kind) {
            case 0:
                return new SyncCoroutine(receiver, continuation, (byte) 0);

            case 1:
                return new SyncCoroutine(receiver, continuation, (byte) 1);
            case 2:
                return new SyncCoroutine(receiver, continuation, (byte) 2);

            default:
                return new SyncCoroutine(receiver, continuation, (byte) 3);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Rethrows if resumed with a failed Result; invoke always passes Unit, which never
                // fails.
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = receiver.stateFlow;
                ProjectorSessionController store = receiver.store;
                // While the session store still has pendingActions nothing is renewed; the UI
                // state only gets "pending_actions" and the method returns.
                if (!((SessionState) store.state).pendingActions.isEmpty()) {
                    // compareAndSet loop: if another writer changed the value between the read and
                    // the write, the copy is rebuilt from the newer value, so no concurrent update
                    // is lost.
                    while (true) {
                        Object value = stateFlow.getValue();
                        if (stateFlow.compareAndSet(value, ReceiverUiState.copy((ReceiverUiState) value, false, false, null, null, null, null, false, null, "pending_actions", 511))) {
                            break;
                        }
                    }
                    return unit;
                }
                Object outcome;
                // Every step up to the launch sits inside the try, so a throw from any of them
                // becomes a Result.Failure. The steps after the one that fails are skipped: if
                // endSession throws, the new secret is already saved and adopted but the
                // connection is not stopped.
                try {
                    String pairing = PairingCredentials.newToken();
                    // The token is saved before it is adopted, so a throwing save leaves
                    // receiver.pairingSecret unchanged.
                    receiver.storage.savePairing(pairing);
                    receiver.pairingSecret = pairing;
                    store.endSession();
                    receiver.syncName();
                    receiver.stopConnection();
                    // launch returns its Job at once; the StartCoroutine runs later on
                    // receiver.scope, and its own failures are not caught by this try.
                    outcome = BuildersKt.launch(receiver.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartCoroutine(receiver, null, (byte) 0));
                } catch (Throwable error) {
                    outcome = new Result.Failure(error);
                }
                // Only a caught throw yields a Result.Failure, never the Job, and the failure is
                // written as "storage_failed" with the same retry loop.
                if (outcome instanceof Result.Failure) {
                    while (true) {
                        Object value = stateFlow.getValue();
                        if (stateFlow.compareAndSet(value, ReceiverUiState.copy((ReceiverUiState) value, false, false, null, null, null, null, false, null, "storage_failed", 511))) {
                            break;
                        }
                    }
                }
                return unit;

            case 1:
                ResultKt.throwOnFailure(result);
                // No rotation happens while busy or with no server. updatePairing runs only when
                // rotatePairing returns true.
                if (!receiver.uiState.getValue().online) {
                    ProjectorSocketServer server = receiver.connection;
                    if (server != null && server.rotatePairing()) {
                        // rotatePairing returns false while an open client is active, and
                        // updatePairing is then skipped; otherwise the new pairing is published
                        // with the addresses from the current UI state.
                        receiver.updatePairing(server, receiver.uiState.getValue().addresses);
                        return unit;
                    }
                    return unit;
                }
                return unit;

            case 2:
                ResultKt.throwOnFailure(result);
                receiver.startConnection();
                return unit;

            default:
                ResultKt.throwOnFailure(result);
                receiver.stopConnection();
                return unit;
        }
    }
}
