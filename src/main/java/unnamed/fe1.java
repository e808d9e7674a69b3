package unnamed;

import kotlin.Unit;

/**
 * Shared snapshot state: c the lock, a the global snapshot.
 */
public final class fe1 {
    public static final Object c = new Object();
    public static x71 a = new x71();

    private fe1() {
    }

    /** Throws when the snapshot was already disposed. */
    public static void v(xd1 snapshot) {
        if (snapshot.c) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
    }

    /** One observer calling both given observers (either may be null). */
    public static x10 i(x10 observer, x10 parentObserver, boolean mergeParent) {
        if (!mergeParent || parentObserver == null) {
            return observer;
        }
        if (observer == null || observer == parentObserver) {
            return parentObserver;
        }
        return o -> {
            observer.h(o);
            parentObserver.h(o);
            return Unit.INSTANCE;
        };
    }
}
