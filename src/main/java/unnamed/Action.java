package unnamed;

/**
 * An action run by invoke().
 */
public interface Action {
    Object invoke();

    /** Runs the action, as invoke() does. */
    default void perform() {
        invoke();
    }
}
