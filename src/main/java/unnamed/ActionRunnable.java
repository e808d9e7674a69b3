/*
 * Adapts a Kotlin zero-argument function to Runnable: run calls target.invoke exactly once and
 * discards its result, and the switch on kind makes that same call in every case, including
 * default.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final byte kind;
    public final Function0 target;

    public ActionRunnable(Function0 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.invoke();
                break;
            case 1:
                this.target.invoke();
                break;
            case 2:
                this.target.invoke();
                break;
            default:
                this.target.invoke();
                break;
        }
    }
}
