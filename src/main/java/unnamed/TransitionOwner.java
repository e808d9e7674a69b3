/*
 * Two mutable TransitionPart slots, one for each side.
 */
package unnamed;

/**
 * Holds the enter and exit sides read by TransitionTargetMapper.
 */
public final class TransitionOwner {
    public TransitionPart enter;
    public TransitionPart exit;
}
