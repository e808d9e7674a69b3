package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResizeLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ProjectorReceiver receiver;
    public final int width;
    public final int height;
    
    public ResizeLambda(final ProjectorReceiver receiver, final int width, final int height, final Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope scope = (CoroutineScope)o;
        // Runs on a fresh copy made by create, which carries the same receiver, width and height.
        final ResizeLambda lambda = (ResizeLambda)this.create(scope, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        final int width = this.width;
        final int height = this.height;
        return new ResizeLambda(this.receiver, width, height, completion);
    }
    
    /**
     * Applies a grid resize to the receiver's store. Afterwards it always syncs the name and, if a
     * client is connected, sends a status message, even when the resize was skipped.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ProjectorReceiver receiver = this.receiver;
        final ProjectorSessionController store = receiver.store;
        store.getClass();
        final int width = this.width;
        // A zero or negative width or height is ignored without error. Dimensions equal to the
        // current grid also skip the update.
        if (width > 0) {
            final int height = this.height;
            if (height > 0) {
                final SessionState projectorProjectionState = (SessionState)store.state;
                final CalibrationState calibration = projectorProjectionState.calibration;
                if (width != calibration.viewWidth || height != calibration.viewHeight) {
                    final CalibrationState resized = CalibrationState.copy(calibration, null, 0, false, width, height, false, 0, 0.0f, false, 0, null, 8095);
                    // The display is paused in the same state update that stores the new grid
                    // size. Nothing in this method unpauses it.
                    final SessionState updated = SessionState.copy(projectorProjectionState, null, null, 0L, ProjectorDisplay.copyWithPaused(((SessionState)store.state).display, true), resized, null, false, 103);
                    store.state = updated;
                    // gridSize is read back from the stored state. A value of 0 or less is passed
                    // on as null.
                    final int i = updated.calibration.gridSize;
                    final Integer n = i;
                    ProjectorSessionController.refreshGrid(store, (i > 0) ? n : null, false, 2);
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
