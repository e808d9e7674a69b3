/*
 * Final subtype of fh0 that adds no members of its own.
 */
package unnamed;

public final class f30 extends fh0 {
}
