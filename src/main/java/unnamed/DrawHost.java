package unnamed;

/**
 * The chain entry an EdgeEffectDrawer delegates to.
 */
public class DrawHost extends NodeLink {
}
