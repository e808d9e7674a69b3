package unnamed;

/**
 * The key a SessionNodeImpl is bound to.
 */
public interface FocusKey {
}
