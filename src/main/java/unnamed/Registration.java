/*
 * Immutable once built. Nothing here calls callback, so the holder decides when removal happens.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One registration with a window extensions component; callback.invoke(receiver, listener)
 * removes it.
 */
public final class Registration {
    public final Function2 callback;
    public final Object receiver;
    public final Object listener;

    public Registration(Function2 callback, Object receiver, Object listener) {
        this.callback = callback;
        this.receiver = receiver;
        this.listener = listener;
    }
}
