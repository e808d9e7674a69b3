/*
 * Mutable per-node flag holder; excluded starts false and is read and written directly.
 */
package unnamed;

/** Properties set on a tree node (library code). */
public final class NodeProperties {
    public boolean excluded;
}
