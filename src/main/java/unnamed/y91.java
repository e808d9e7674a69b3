package unnamed;

/**
 * A node of the semantics tree; g gives its bounds.
 */
public interface y91 {
    f41 g();
}
