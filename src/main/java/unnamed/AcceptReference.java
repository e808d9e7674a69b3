/*
 * Adapts a MulticastConsumer into a Kotlin one-argument function: invoke casts the bound receiver
 * and the argument, forwards the layout info to accept, and returns Unit.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference consumer::accept, handed to the extensions component.
 */
public final class AcceptReference extends FunctionReferenceImpl implements Function1 {
    public AcceptReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The body's casts throw ClassCastException when the bound receiver is not a MulticastConsumer
     * or the argument is not a WindowLayoutInfo.
     */
    @Override
    public final Object invoke(Object value) {
        ((MulticastConsumer) getBoundReceiver()).accept((WindowLayoutInfo) value);
        return Unit.INSTANCE;
    }
}
