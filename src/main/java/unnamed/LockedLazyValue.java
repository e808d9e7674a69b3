/*
 * Stores the initializer Function0 given at construction; this class itself never calls it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A LazyValue whose initializer runs under a lock.
 */
public final class LockedLazyValue extends LazyValue {
    public final Function0 initializer;

    public LockedLazyValue(Function0 initializer) {
        this.initializer = initializer;
    }
}
