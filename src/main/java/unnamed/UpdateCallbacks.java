package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback, a Kotlin Function1 under the name its callers use.
 */
public interface UpdateCallbacks extends Function1 {
}
