package unnamed;

/**
 * The node f00 creates.
 */
public final class g00 implements Node {
}
