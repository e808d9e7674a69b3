/*
 * A pull-style source: each call to next hands back the following value.
 */
package unnamed;

/**
 * Gives values one after another.
 */
public interface Stream {
    Object next();
}
