/*
 * A button's function object: invoke dispatches on kind to one Callbacks method and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An update dialog button: kind 0 check, 2 cancel the download, 3 install, 4 download. */
public final class CallbackAction implements Function0 {
    public final Callbacks callbacks;
    public final byte kind;

    public CallbackAction(Callbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                callbacks.check();
                break;
            case 2:
                callbacks.cancelDownload();
                break;
            case 3:
                callbacks.install();
                break;
            case 4:
                callbacks.download();
                break;
            // Any other code, including 1, throws IllegalStateException when invoked, so a button
            // built with an unlisted code fails loudly instead of doing nothing.
            default:
                throw new IllegalStateException("Unknown update action " + kind);
        }
        return Unit.INSTANCE;
    }
}
