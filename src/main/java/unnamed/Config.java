package unnamed;

/**
 * The value configuration passed to AnimationSpec.vectorize.
 */
public interface Config {
}
