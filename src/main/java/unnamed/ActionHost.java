/*
 * One callback that receives the finished spec; the implementer decides how to run it.
 */
package unnamed;

/**
 * Takes a completed action.
 */
public interface ActionHost {
    void handle(ActionSpec spec);
}
