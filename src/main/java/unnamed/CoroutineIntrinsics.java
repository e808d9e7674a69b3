package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Starting suspending blocks, through kotlin.coroutines.intrinsics.
 */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** Runs block with receiver in a continuation made for it; returns its result or the suspended marker. */
    public static Object invokeWithReceiver(SuspendBlock block, Object receiver, Continuation completion) {
        return IntrinsicsKt.wrapWithContinuationImpl(block, receiver, completion);
    }

    public static Object checkArity(int arity, Object block) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** A not yet started coroutine that runs block with receiver and completes completion. */
    public static Continuation createCoroutine(Object receiver, Continuation completion, SuspendBlock block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
