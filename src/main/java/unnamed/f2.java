/*
 * Abstract subtype of qt1 that adds no members of its own.
 */
package unnamed;

public abstract class f2 extends qt1 {
}
