/*
 * One mutable slot for the TransitionSpec of its side.
 */
package unnamed;

/**
 * One side (enter or exit) of a TransitionOwner.
 */
public final class TransitionPart {
    public TransitionSpec spec;
}
