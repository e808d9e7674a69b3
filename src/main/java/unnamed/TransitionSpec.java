package unnamed;

/**
 * The animation spec held by one side of a transition.
 */
public interface TransitionSpec {
}
