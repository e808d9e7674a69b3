/*
 * Answers whether the running transition goes from one EnterExitState to another.
 */
package unnamed;

/**
 * The running transition TransitionTargetMapper inspects.
 */
public interface TransitionScope {
    boolean hasTransition(EnterExitState from, EnterExitState to);
}
