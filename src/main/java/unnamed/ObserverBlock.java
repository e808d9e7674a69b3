/*
 * Two-argument function object that holds a dispatcher, job holder, source and lifecycle observer.
 * invoke ignores its scope and continuation and returns Unit.INSTANCE at once, so whatever
 * launches it sees it finish without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The block LifecycleCoroutineObserver launches on create, bound to its dispatcher, job, source
 * and observer. A stand-in without the block's work: it completes at once.
 */
public final class ObserverBlock implements Function2 {
    public final LifecycleDispatcher dispatcher;
    public final JobHolder jobHolder;
    public final RegistryOwner source;
    public final LifecycleCoroutineObserver observer;
    public final byte kind;

    /**
     * The continuation argument is accepted but not stored.
     */
    public ObserverBlock(LifecycleDispatcher dispatcher, JobHolder jobHolder, RegistryOwner source, LifecycleCoroutineObserver observer, Object continuation, byte kind) {
        this.dispatcher = dispatcher;
        this.jobHolder = jobHolder;
        this.source = source;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
