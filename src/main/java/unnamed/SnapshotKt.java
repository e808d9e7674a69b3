/*
 * Holds a shared lock object and a replaceable global snapshot, with helpers that reject disposed
 * snapshots and combine two read observers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared snapshot state: lock the lock, globalSnapshot the global snapshot.
 */
public final class SnapshotKt {
    public static final Object lock = new Object();
    public static GlobalSnapshot globalSnapshot = new GlobalSnapshot();

    private SnapshotKt() {
    }

    /** Throws when the snapshot was already disposed. */
    public static void validateOpen(Snapshot snapshot) {
        if (snapshot.disposed) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
    }

    /** One observer calling both given observers (either may be null). */
    public static Function1 mergedReadObserver(Function1 observer, Function1 parentObserver, boolean mergeParent) {
        if (!mergeParent || parentObserver == null) {
            return observer;
        }
        // Returning parentObserver when both are the same object keeps one read from being
        // reported twice. Example: observer A, parent B and mergeParent true give a lambda that
        // calls A, then B.
        if (observer == null || observer == parentObserver) {
            return parentObserver;
        }
        return o -> {
            observer.invoke(o);
            parentObserver.invoke(o);
            return Unit.INSTANCE;
        };
    }
}
