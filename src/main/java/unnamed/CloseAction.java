package unnamed;

import kotlin.Unit;

/** The update dialog's close button (kind 9): closes, and leaves the receiver when info says so. */
public final class CloseAction implements Action {
    public final Callbacks callbacks;
    public final UpdateInfo info;
    public final byte kind;

    public CloseAction(Callbacks callbacks, UpdateInfo info, byte kind) {
        this.callbacks = callbacks;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callbacks.close(info.exitsReceiver());
        return Unit.INSTANCE;
    }
}
