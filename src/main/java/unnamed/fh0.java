package unnamed;

/**
 * Base class of f30; declares nothing that f30 uses.
 */
public abstract class fh0 {
}
