package unnamed;

/**
 * The value TargetMatcher looks for.
 */
public final class TargetValue {
}
