/*
 * An implementer answers hasKind for the single int kind it is given.
 */
package unnamed;

/**
 * A chain entry that reports whether it has a node kind.
 */
public interface ModifierNodeLike {
    boolean hasKind(int kind);
}
