/*
 * Abstract base that keeps the interaction state it shares with subclasses: the source, a scatter
 * set of pending interactions and the current interaction. Subclasses provide the enable and
 * disable hooks and the coroutine scope that interaction work runs in.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A UI node that tracks its interactions (library code): the interaction source, the pending
 * interactions and the current one; onEnabled and onDisabled run when it is enabled or disabled,
 * getCoroutineScope gives its scope.
 */
public abstract class InteractionNode {
    public Object interactionSource;
    public MutableScatterSet pendingInteractions;
    public Interaction currentInteraction;

    public abstract void onEnabled();

    public abstract void onDisabled();

    public abstract CoroutineScope getCoroutineScope();
}
