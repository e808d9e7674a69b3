/*
 * The class is only a pass-through constructor: arity and completion go straight to SuspendLambda,
 * and each subclass supplies the suspending body.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda for Kotlin subclasses: the library class is
 * internal to Kotlin code, so Kotlin extends it through this Java class.
 */
public abstract class BaseSuspendLambda extends SuspendLambda {
    public BaseSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
