/*
 * dispatch only calls callback with the batch; rootOffset and cancel are not read, so both kinds
 * of pass reach the callback the same way.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hands a pointer event to a callback. rootOffset is where the node sits in the root; cancel marks
 * a cancelling pass.
 */
public final class PointerDispatch {
    private PointerDispatch() {
    }

    public static void dispatch(PointerBatch batch, long rootOffset, Function1 callback, boolean cancel) {
        callback.invoke(batch);
    }
}
