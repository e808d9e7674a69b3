package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class for four actions chosen by state. 0 renews pairing and restarts, 1 rotates pairing if
 * not busy, 2 starts the connection, and any other value stops it.
 */
public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte state;
    public final ProjectorReceiver controller;

    public SyncCoroutine(ProjectorReceiver controller, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Every branch does the same thing: it makes a fresh instance through create and runs it to
        // completion.
        switch (b) {
            case 0:
                ((SyncCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;

            case 1:
                ((SyncCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;

            case 2:
                ((SyncCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;

            default:
                ((SyncCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.state;
        ProjectorReceiver receiver = controller;
        // state and controller are copied to the new instance, and any unknown state becomes 3,
        // which invokeSuspend handles in its default branch.
        switch (b) {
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
    public final Object invokeSuspend(Object obj) {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        ProjectorReceiver controller = this.controller;
        switch (b) {
            case 0:
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = controller.stateFlow;
                ProjectorSessionController store = controller.store;
                // While actions are pending, this refuses: it sets the "pending_actions" error and
                // leaves storage and pairing untouched.
                if (!((SessionState) store.state).pendingActions.isEmpty()) {
                    while (true) {
                        Object value = stateFlow.getValue();
                        // This compare-and-set loop retries until no concurrent update lands
                        // between the read and the write.
                        if (stateFlow.compareAndSet(value, ReceiverUiState.copy((ReceiverUiState) value, false, false, null, null, null, null, false, null, "pending_actions", 511))) {
                            break;
                        }
                    }
                    return unit;
                }
                Object result;
                try {
                    String pairing = PairingCredentials.newToken();
                    // The token is saved before it is adopted, so a throwing save leaves
                    // controller.pairing unchanged.
                    controller.storage.savePairing(pairing);
                    controller.pairingSecret = pairing;
                    store.endSession();
                    controller.syncName();
                    controller.stopConnection();
                    result = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartCoroutine(controller, null, (byte) 0));
                } catch (Throwable error) {
                    // Any throwable from the block is turned into a failure result instead of
                    // propagating.
                    result = new Result.Failure(error);
                }
                // A failure at any step of the block, not only the save, reports "storage_failed".
                if (result instanceof Result.Failure) {
                    while (true) {
                        Object value = stateFlow.getValue();
                        if (stateFlow.compareAndSet(value, ReceiverUiState.copy((ReceiverUiState) value, false, false, null, null, null, null, false, null, "storage_failed", 511))) {
                            break;
                        }
                    }
                }
                return unit;

            case 1:
                ResultKt.throwOnFailure(obj);
                // No rotation happens while busy or with no server. updateSession runs only when
                // rotatePairing returns true.
                if (!controller.uiState.getValue().online) {
                    ProjectorSocketServer server = controller.connection;
                    if (server != null && server.rotatePairing()) {
                        controller.updateSession(server, controller.uiState.getValue().addresses);
                        return unit;
                    }
                    return unit;
                }
                return unit;

            case 2:
                ResultKt.throwOnFailure(obj);
                controller.startConnection();
                return unit;

            default:
                ResultKt.throwOnFailure(obj);
                controller.stopConnection();
                return unit;
        }
    }
}
