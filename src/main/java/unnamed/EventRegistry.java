/*
 * Subclasses implement dispatch; currentState starts at INITIALIZED before any event arrives.
 */
package unnamed;

/**
 * A lifecycle that takes events dispatched to it; currentState is the state it is in.
 */
public abstract class EventRegistry {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;

    public abstract void dispatch(LifecycleEvent event);
}
