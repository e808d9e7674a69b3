package unnamed;

/**
 * Base class of f2; declares nothing that f2 uses.
 */
public abstract class qt1 {
}
