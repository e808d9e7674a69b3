package unnamed;

/**
 * The random source chosen on SDK 34 and above, or when the SDK is unknown.
 */
public final class ModernPlatformImpl extends ThreadRandomBase {
}
