package unnamed;

/**
 * The kind of a serial descriptor.
 */
public abstract class sc0 {
}
