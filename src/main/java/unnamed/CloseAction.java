/*
 * A button's function object: invoke asks info whether closing should also leave the receiver,
 * passes the answer to Callbacks.close, and returns Unit. info is consulted on each invoke, so the
 * answer reflects its state at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The update dialog's close button (kind 9): closes, and leaves the receiver when info says so. */
public final class CloseAction implements Function0 {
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
