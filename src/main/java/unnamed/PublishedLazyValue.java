/*
 * Holds the pending initializer and the published value as two public mutable fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A LazyValue whose initializer may run on several threads at once; the first value stored wins.
 */
public final class PublishedLazyValue extends LazyValue {
    public Function0 initializer;
    public Object value;
}
