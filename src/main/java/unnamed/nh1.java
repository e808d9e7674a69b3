package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * kotlin SuspendLambda for a two-argument suspend lambda that names its members m (create with
 * the completion first), o (invokeSuspend) and f (invoke).
 */
public abstract class nh1 extends BaseSuspendLambda implements Function2<Object, Object, Object> {
    public nh1(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation m(Continuation completion, Object value);

    public abstract Object o(Object result);

    public abstract Object f(Object first, Object second);

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return m(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return o(result);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
