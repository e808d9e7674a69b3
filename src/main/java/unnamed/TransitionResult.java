package unnamed;

/**
 * What TransitionTargetMapper returns for a transition.
 */
public final class TransitionResult {
}
