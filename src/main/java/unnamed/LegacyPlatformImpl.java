package unnamed;

/**
 * The random source chosen below SDK 34.
 */
public final class LegacyPlatformImpl extends ThreadRandomBase {
}
