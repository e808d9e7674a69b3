/*
 * A coroutine body that stores a new view size in a ProjectorReceiver's session store and then
 * reports status. When both dimensions are positive and differ from the stored calibration, it
 * writes a resized calibration. In the same write, it replaces the display with
 * copyWithPaused(display, true), then refreshes the grid. In every case it then calls syncName
 * and, if a connection exists, sends the store's status message to the client.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResizeLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ProjectorReceiver receiver;
    public final int width;
    public final int height;
    
    public ResizeLambda(final ProjectorReceiver receiver, final int width, final int height, final Continuation completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, completion);
        this.receiver = receiver;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Runs on a fresh copy made by create, which carries the same receiver, width and height.
        final ResizeLambda lambda = (ResizeLambda)this.create(scope, (Continuation)continuation);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ResizeLambda(this.receiver, this.width, this.height, completion);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows a failed resume result before any state is read.
        ResultKt.throwOnFailure(result);
        final ProjectorSessionController store = receiver.store;
        store.getClass();
        // A zero or negative size skips the state update but still reaches syncName and the status
        // send. For example, width 0 with height 600 only syncs and reports.
        if (width > 0) {
            if (height > 0) {
                final SessionState session = (SessionState)store.state;
                final CalibrationState calibration = session.calibration;
                // An unchanged size skips both the state write and the grid refresh. Sending
                // 800×600 twice therefore updates the state only once.
                if (width != calibration.viewWidth || height != calibration.viewHeight) {
                    final CalibrationState resized = CalibrationState.copy(calibration, null, 0, false, width, height, false, 0, 0.0f, false, 0, null, 8095);
                    final SessionState updated = SessionState.copy(session, null, null, 0L, ProjectorDisplay.copyWithPaused(((SessionState)store.state).display, true), resized, null, false, 103);
                    store.state = updated;
                    // gridSize is read back from the stored state. A value of 0 or less is passed
                    // on as null.
                    final int gridSize = updated.calibration.gridSize;
                    ProjectorSessionController.refreshGrid(store, (gridSize > 0) ? gridSize : null, false, 2);
                }
            }
        }
        receiver.syncName();
        final ProjectorSocketServer connection = receiver.connection;
        if (connection != null) {
            connection.sendToClient(receiver.store.statusMessage(null));
        }
        return Unit.INSTANCE;
    }
}
