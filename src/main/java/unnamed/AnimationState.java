package unnamed;

/**
 * The state an animation ended in (printed by VariantHolder type 1).
 */
public final class AnimationState {
}
