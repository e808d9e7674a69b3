package unnamed;

/**
 * Why an animation ended (printed by VariantHolder type 1).
 */
public final class AnimationEndReason {
}
