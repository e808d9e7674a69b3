/*
 * Records what a projector observer is told: the active flag, the latest attach and detach
 * listeners and the latest frame rectangle, each replaced by the newest call, while the eight
 * focus requester fields are public and set by no method shown here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConnectionState implements ProjectorObserver {
    public boolean active;
    public FocusRequester enterRequester;
    public FocusRequester exitRequester;
    public FocusRequester nextRequester;
    public FocusRequester previousRequester;
    public FocusRequester upRequester;
    public FocusRequester downRequester;
    public FocusRequester leftRequester;
    public FocusRequester rightRequester;
    public Function1 detachListener;
    public Function1 attachListener;
    public FloatRect frame;

    @Override
    public final void onAttach(FocusTargetLambda listener) {
        // Only one attach listener is kept, so a second onAttach call replaces the first.
        this.attachListener = listener;
    }

    @Override
    public final void onDetach(FocusTargetLambda listener) {
        this.detachListener = listener;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final void onFrame(FloatRect rect) {
        this.frame = rect;
    }
}
