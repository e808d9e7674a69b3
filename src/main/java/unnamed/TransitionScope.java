package unnamed;

/**
 * The running transition TransitionTargetMapper inspects.
 */
public interface TransitionScope {
    boolean hasTransition(VisibilityPhase from, VisibilityPhase to);
}
