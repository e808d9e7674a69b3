package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A UI node that tracks its interactions (library code): v the interaction source, E the pending
 * interactions, G the current one; P0 and Q0 are its enable and dispose steps, t0 its scope.
 */
public abstract class n {
    public Object v;
    public ml0 E;
    public rv0 G;

    public abstract void P0();

    public abstract void Q0();

    public abstract CoroutineScope t0();
}
