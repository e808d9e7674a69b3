package unnamed;

/**
 * The value configuration passed to p8.createController.
 */
public interface Config {
}
