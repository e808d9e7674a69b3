package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function, a Kotlin Function2 under the name its callers use.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
