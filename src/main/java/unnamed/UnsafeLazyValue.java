/*
 * Two plain mutable fields: the initializer function and the value it produces.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A LazyValue with no locking, for use from one thread.
 */
public final class UnsafeLazyValue extends LazyValue {
    public Function0 initializer;
    public Object value;
}
