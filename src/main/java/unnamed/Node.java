/*
 * Both callbacks default to doing nothing, so an implementer overrides only the ones it needs.
 */
package unnamed;

/**
 * A modifier node (what a ModifierNodeElement creates; FocusRequester keeps its requester nodes):
 * onAttach runs when it is attached, onDetach when it is detached.
 */
public interface Node {
    default void onAttach() {
    }

    default void onDetach() {
    }
}
