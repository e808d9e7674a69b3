/*
 * Implementers are told when a listener attaches or detaches, hold an active flag through
 * setActive and isActive, and receive each frame rectangle.
 */
package unnamed;

/**
 * Receives a focus node's enter/exit callbacks, its active flag and its frame (ConnectionState).
 */
public interface ProjectorObserver {
    void onAttach(FocusTargetLambda listener);

    void onDetach(FocusTargetLambda listener);

    boolean isActive();

    void setActive(boolean active);

    void onFrame(FloatRect rect);
}
