/*
 * An empty base class whose protected constructor allows only subclasses or same-package code to
 * create it.
 */
package unnamed;

/** The base class z2 extends; it holds no members. */
public class gc0 {
    protected gc0() {
    }
}
